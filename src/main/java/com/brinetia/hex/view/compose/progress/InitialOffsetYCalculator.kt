/*
 * Computes the sticker's starting vertical offset in pixels, centring it on a fraction of the
 * screen height; DragSticker wraps it in rememberUpdatedState and passes it to
 * rescaleStickerOffset.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class InitialOffsetYCalculator(
    private val density: Density,
    private val screenSizeDp: Dp,
    private val position: Pair<Float, Float>,
    private val sizeDp: Dp
) : () -> Float {
    /**
     * Like the x version but uses position.second. At density 1: 1 × 80 − 24 / 2 = 68 px.
     */
    override fun invoke(): Float =
        with(density) { (position.second * screenSizeDp.toPx()) - (sizeDp.toPx() / 2) }
}
