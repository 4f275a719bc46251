/*
 * Clamps a pixel offset between two dp bounds, converting them with the held density on each call.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class DensityRangeCoercer(
    private val density: Density,
    private val minDp: Dp,
    private val maxDp: Dp
) : (Float) -> Float {
    /**
     * At density 2 with bounds 0dp..100dp, an offset of 250f becomes 200f.
     */
    override fun invoke(offset: Float): Float =
        with(density) { offset.coerceIn(minDp.toPx(), maxDp.toPx()) }
}
