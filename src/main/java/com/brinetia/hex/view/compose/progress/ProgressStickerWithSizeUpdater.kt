package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Holds the arguments and passes them unchanged to DragStickerWithSize. Here `visible` becomes
 * `isVisible`.
 */
internal class ProgressStickerWithSizeUpdater(
    private val index: Int,
    private val width: Dp,
    private val height: Dp,
    private val visible: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        DragStickerWithSize(
            index = index,
            width = width,
            height = height,
            isVisible = visible,
            modifier = modifier
        )
    }
}
