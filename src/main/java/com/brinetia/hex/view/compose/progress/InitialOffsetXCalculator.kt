package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class InitialOffsetXCalculator(
    private val density: Density,
    private val screenSizeDp: Dp,
    private val position: Pair<Float, Float>,
    private val sizeDp: Dp
) : () -> Float {
    /**
     * Centres an item of sizeDp on position.first times screenSizeDp. At density 1: 0.5 × 100 − 40 / 2 =
     * 30 px.
     */
    override fun invoke(): Float =
        with(density) { (position.first * screenSizeDp.toPx()) - (sizeDp.toPx() / 2) }
}
