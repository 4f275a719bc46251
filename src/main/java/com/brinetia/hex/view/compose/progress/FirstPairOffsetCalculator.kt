package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class FirstPairOffsetCalculator(
    private val density: Density,
    private val offsetDp: Dp,
    private val pair: Pair<Float, Float>,
    private val sizeDp: Dp
) : () -> Float {
    /**
     * Centres an item of sizeDp on pair.first times offsetDp. At density 1: 0.5 × 100 − 40 / 2 =
     * 30 px.
     */
    override fun invoke(): Float =
        with(density) { (pair.first * offsetDp.toPx()) - (sizeDp.toPx() / 2) }
}
