package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Rescales the sticker's offset to the screen's new size in px (or reports the initial offset
// while no size is known yet), then stores the new size.
internal fun rescaleStickerOffset(
    density: Density,
    screenWidthDp: Float,
    screenHeightDp: Float,
    offsetX: Float,
    offsetY: Float,
    onSizeChanged: (Float, Float) -> Unit,
    initialX: () -> Float,
    initialY: () -> Float,
    screenWidth: MutableState<Float>,
    screenHeight: MutableState<Float>,
) {
    val newWidth = with(density) { screenWidthDp.dp.toPx() }
    val newHeight = with(density) { screenHeightDp.dp.toPx() }
    // Zero means no size is stored yet, so no ratio exists.
    if (screenWidth.value > 0 && screenHeight.value > 0) {
        // offsetX 300 at old width 100 gives ratio 3; new width 120 reports 360.
        val currentRatioX = offsetX / screenWidth.value
        val currentRatioY = offsetY / screenHeight.value
        onSizeChanged(newWidth * currentRatioX, newHeight * currentRatioY)
    } else {
        onSizeChanged(initialX(), initialY())
    }
    // Stored last, because the ratios above need the old size.
    screenWidth.value = newWidth
    screenHeight.value = newHeight
}
