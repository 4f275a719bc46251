/*
 * Runs a drag-gesture loop on this pointer scope, handing each drag step to a DragPositionHandler
 * that clamps, stores and reports the position.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset

internal suspend fun PointerInputScope.detectStickerDrag(
    onPositionChanged: (IntOffset) -> Unit,
    xLimitState: State<(Float) -> Float>,
    offsetX: MutableState<Float>,
    yLimitState: State<(Float) -> Float>,
    offsetY: MutableState<Float>
) {
    // Suspends for as long as the pointer input scope runs; only onDrag is given, so drag start,
    // end and cancel use their defaults.
    detectDragGestures(onDrag = DragPositionHandler(
        onPositionChanged = onPositionChanged,
        xLimitState = xLimitState,
        offsetX = offsetX,
        yLimitState = yLimitState,
        offsetY = offsetY
    ))
}
