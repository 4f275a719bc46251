package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.view.compose.HexLayoutState
import kotlin.Pair

/**
 * Captures the arguments and forwards them unchanged to ProgressStickerWithTutorial. If width or
 * height is null, that call draws nothing at all.
 */
internal class ProgressStickerWithTutorialUpdater(
    private val layoutState: HexLayoutState,
    private val width: Dp?,
    private val height: Dp?,
    private val stickerInitialPosition: Pair<Float, Float>,
    private val text: String?,
    private val alpha: Float,
    private val showSticker: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ProgressStickerWithTutorial(
            layoutState = layoutState,
            width = width,
            height = height,
            stickerInitialPosition = stickerInitialPosition,
            text = text,
            alpha = alpha,
            showSticker = showSticker,
            onClick = onClick
        )
    }
}
