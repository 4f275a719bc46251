package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Passes width and height unchanged to DragStickerLogo when invoked.
 */
internal class ProgressStickerLogoUpdater(
    private val width: Dp,
    private val height: Dp,
) {
    @Composable
    operator fun invoke() {
        DragStickerLogo(width = width, height = height)
    }
}
