package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

/**
 * Passes index and visible to DragStickerVisibility each time it is invoked.
 */
internal class ProgressStickerVisibilityUpdater(
    private val index: Int,
    private val visible: Boolean,
) {
    @Composable
    operator fun invoke() {
        DragStickerVisibility(index, visible)
    }
}
