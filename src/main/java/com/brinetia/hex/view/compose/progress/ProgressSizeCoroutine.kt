package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// Rescales the reported position to the sticker's new size in px (or reports the defaults
// while no size is known yet), then stores the new size.
internal fun progressSize(
    density: Density,
    widthDp: Float,
    heightDp: Float,
    usableWidth: Float,
    canvasHeight: Float,
    onSizeChanged: (Float, Float) -> Unit,
    fullWidth: () -> Float,
    fullHeight: () -> Float,
    width: MutableState<Float>,
    height: MutableState<Float>,
) {
    val newWidth = with(density) { widthDp.dp.toPx() }
    val newHeight = with(density) { heightDp.dp.toPx() }
    // Zero means no size is stored yet, so no ratio exists.
    if (width.value > 0 && height.value > 0) {
        // usableWidth 300 at old width 100 gives ratio 3; new width 120 reports 360.
        val currentRatioX = usableWidth / width.value
        val currentRatioY = canvasHeight / height.value
        onSizeChanged(newWidth * currentRatioX, newHeight * currentRatioY)
    } else {
        onSizeChanged(fullWidth(), fullHeight())
    }
    // Stored last, because the ratios above need the old size.
    width.value = newWidth
    height.value = newHeight
}
