/*
 * On each layout callback, sends the current x/y offset states to a listener as a rounded
 * IntOffset.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class PositionReporter(
    private val onPositionChange: (IntOffset) -> Unit,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The reported position comes from the two states, not from the layout coordinates; 10.4
        // becomes 10 and 10.6 becomes 11.
        onPositionChange(
            IntOffset(
                offsetX.value.roundToInt(),
                offsetY.value.roundToInt()
            )
        )
    }
}
