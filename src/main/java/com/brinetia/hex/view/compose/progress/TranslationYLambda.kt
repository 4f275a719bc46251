/*
 * Moves a graphics layer vertically by a Dp amount, converted to pixels with the layer's density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

internal class TranslationYLambda(private val translationYDp: Float) : (GraphicsLayerScope) -> Unit {
    /**
     * Positive values shift the layer down.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) { graphicsLayer.translationY = with(graphicsLayer) { translationYDp.dp.toPx() } }
}
