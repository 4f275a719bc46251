/*
 * Applies one drag step: each axis adds the delta to its stored offset, clamps the sum with the
 * current limit function and stores it, then the rounded pair is reported.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class DragPositionHandler(
    private val onPositionChanged: (IntOffset) -> Unit,
    private val xLimitState: State<(Float) -> Float>,
    private val offsetX: MutableState<Float>,
    private val yLimitState: State<(Float) -> Float>,
    private val offsetY: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // The limit State is read on every step, so a changed limit function applies from the next
        // drag event.
        offsetX.value = xLimitState.value(offsetX.value + dragAmount.x)
        offsetY.value = yLimitState.value(offsetY.value + dragAmount.y)
        // Only the reported value is rounded, so the stored floats keep sub-pixel movement; for
        // example, 10.4f is reported as 10.
        onPositionChanged(IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()))
    }
}
