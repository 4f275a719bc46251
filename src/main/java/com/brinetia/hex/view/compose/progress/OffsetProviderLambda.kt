/*
 * Builds an integer offset from two float states, reading them each time the function runs.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetProviderLambda(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (Density) -> IntOffset {
    /**
     * Each value is rounded to the nearest integer, so 12.5 becomes 13 and -2.6 becomes -3.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt())
}
