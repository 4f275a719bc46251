/*
 * Provides a modifier that spins its element about the z axis. It animates a float from 0 to 360
 * in an endless repeat and feeds the resulting state to a graphics layer block.
 */
package com.brinetia.ui.extension

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal object InfiniteRotationModifier {
    @Composable
    fun Modifier.infiniteRotation(): Modifier {
        // Remembered, so the same transition survives recomposition instead of restarting.
        val infiniteTransition = rememberInfiniteTransition()

        val rotation =
            infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec =
                    infiniteRepeatable(
                        animation = keyframes(KeyframesDurationConfigurer()),
                    ),
            )

        // The state object, not its current value, is passed to the layer block, so the angle is
        // read during the layer pass.
        return this.graphicsLayer(
            block = RotationOffsetLayerBlock(rotationState = rotation),
        )
    }

    /**
     * Returns the state's current value; the layer block calls this to get the rotation angle.
     */
    fun readRotation(state: State<Float>): Float = state.value
}
