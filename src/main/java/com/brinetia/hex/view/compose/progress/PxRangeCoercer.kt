package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Coerces a Float (px) into [minDp..maxDp] by converting to px at arg time.
internal class PxRangeCoercer(private val density: Density, private val minDp: Float, private val maxDp: Float) : (Float) -> Float {
    /**
     * Bounds are reconverted on each call; if minDp exceeds maxDp, coerceIn throws.
     */
    override fun invoke(value: Float): Float = with(density) { value.coerceIn(minDp.dp.toPx(), maxDp.dp.toPx()) }
}
