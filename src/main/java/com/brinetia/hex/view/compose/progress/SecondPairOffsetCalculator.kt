package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class SecondPairOffsetCalculator(
    private val density: Density,
    private val offsetDp: Dp,
    private val pair: Pair<Float, Float>,
    private val sizeDp: Dp
) : () -> Float {
    /**
     * Like the first-pair version but uses pair.second. At density 1: 1 × 80 − 24 / 2 = 68 px.
     */
    override fun invoke(): Float =
        with(density) { (pair.second * offsetDp.toPx()) - (sizeDp.toPx() / 2) }
}
