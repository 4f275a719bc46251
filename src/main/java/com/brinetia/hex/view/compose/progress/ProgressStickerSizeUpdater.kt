package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Passes width and height unchanged to DragStickerSize when invoked.
 */
internal class ProgressStickerSizeUpdater(
    private val width: Dp,
    private val height: Dp,
) {
    @Composable
    operator fun invoke() {
        DragStickerSize(width = width, height = height)
    }
}
