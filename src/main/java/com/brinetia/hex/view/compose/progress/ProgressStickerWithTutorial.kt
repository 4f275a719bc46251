package com.brinetia.hex.view.compose.progress

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.brinetia.hex.view.compose.HexLayoutState
import kotlin.Pair

private fun setStickerOffset(
    stickerOffsetState: MutableState<IntOffset?>,
    offset: IntOffset
) {
    stickerOffsetState.value = offset
}

@Composable
internal fun ProgressStickerWithTutorial(
    layoutState: HexLayoutState,
    width: Dp?,
    height: Dp?,
    stickerInitialPosition: Pair<Float, Float>,
    text: String?,
    alpha: Float,
    showSticker: Boolean,
    onClick: () -> Unit
) {
    // Both sizes are required; without them neither the sticker nor the tutorial is drawn. The
    // remembered offset below is then dropped, so it starts again from null.
    if (width == null || height == null) return

    // Stays null until the sticker first reports its position, and survives recompositions after
    // that.
    val stickerOffsetState = remember { mutableStateOf<IntOffset?>(null) }

    DragStickerWithTutorial(
        featured = layoutState.getUser(),
        percent = layoutState.getUnitsGained(),
        width = width,
        height = height,
        initialPosition = stickerInitialPosition,
        text = text,
        alpha = alpha,
        visible = showSticker,
        onCooldownComplete = onClick,
        onPositionChange = { offset: IntOffset -> setStickerOffset(stickerOffsetState, offset) },
    )

    // Reading the state here makes this composable recompose each time the sticker reports a new
    // offset.
    val currentOffset = stickerOffsetState.value

    // The tutorial is placed at the offset last reported by the sticker.
    if (showSticker && currentOffset != null) {
        // The same onClick serves both the sticker's cooldown completion and a tap on the
        // tutorial.
        ProgressStickerTutorial(
            pointSize = alpha,
            modifier = Modifier.offset { currentOffset },
            onClick = onClick
        )
    }
}
