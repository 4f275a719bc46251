/*
 * Sets a graphics layer's z rotation from an animated state and its x and y translation from a
 * fixed offset.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.DpOffset

internal class RotationOffsetLayerBlock(
    private val rotationState: State<Float>
) : (GraphicsLayerScope) -> Unit {
    /**
     * Fixed at DpOffset.Zero, so translationX and translationY both come out as 0 px.
     */
    private val offset: DpOffset = DpOffset.Zero

    override fun invoke(scope: GraphicsLayerScope) {
        scope.run {
            rotationZ = InfiniteRotationModifier.readRotation(rotationState)
            translationX = offset.x.toPx()
            translationY = offset.y.toPx()
        }
    }
}
