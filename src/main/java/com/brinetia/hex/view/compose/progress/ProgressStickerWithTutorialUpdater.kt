/*
 * Captures every argument of ProgressStickerWithTutorial at construction so it can be called later
 * as a no-argument composable, passing each value through unchanged.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.view.compose.HexLayoutState
import kotlin.Pair

internal class ProgressStickerWithTutorialUpdater(
    private val layoutState: HexLayoutState,
    private val width: Dp?,
    private val height: Dp?,
    private val stickerInitialPosition: Pair<Float, Float>,
    private val imageUrl: String?,
    private val stickerSize: Float,
    private val isDraggable: Boolean,
    private val onClick: () -> Unit,
) {
    /**
     * Must run within a composition. Each call renders with the same captured values, so different
     * sizes or flags need a new instance.
     */
    @Composable
    operator fun invoke() {
        ProgressStickerWithTutorial(
            layoutState = layoutState,
            width = width,
            height = height,
            stickerInitialPosition = stickerInitialPosition,
            imageUrl = imageUrl,
            stickerSize = stickerSize,
            isDraggable = isDraggable,
            onClick = onClick
        )
    }
}
