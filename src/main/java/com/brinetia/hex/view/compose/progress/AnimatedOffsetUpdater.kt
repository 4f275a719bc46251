/*
 * Maps a raw x/y pair through the current mapper functions and writes each result into its own
 * mutable offset state.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class AnimatedOffsetUpdater(
    private val xMapper: State<(Float) -> Float>,
    private val offsetValueX: MutableState<Float>,
    private val yMapper: State<(Float) -> Float>,
    private val offsetValueY: MutableState<Float>,
) : (Float, Float) -> Unit {
    override fun invoke(valueX: Float, valueY: Float) {
        // The mapper is read at call time, so a replaced mapper applies on the next call.
        offsetValueX.value = xMapper.value.invoke(valueX)
        offsetValueY.value = yMapper.value.invoke(valueY)
    }
}
