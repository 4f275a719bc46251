/*
 * Shifts a graphics layer up and to the right by the same Dp amount, converted with the layer's
 * own density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

internal class OffsetLayerLambda(private val dp: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // A negative translationY moves the layer up; 4 dp at density 2 gives -8 px vertically and
        // 8 px horizontally.
        graphicsLayer.translationY = -with(graphicsLayer) { dp.dp.toPx() }
        graphicsLayer.translationX = with(graphicsLayer) { dp.dp.toPx() }
    }
}
