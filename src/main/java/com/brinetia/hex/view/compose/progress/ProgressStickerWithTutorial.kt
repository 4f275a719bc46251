/*
 * Shows a sticker and, only when it is draggable, a tutorial overlay that follows it. DragSticker
 * reports each new position through onPositionChange, which writes it into remembered state.
 * Reading that state further down in the same composable makes the tutorial recompose at the
 * latest offset. Nothing at all is drawn unless both dimensions are present, and the tutorial
 * waits for the first reported position.
 */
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
    imageUrl: String?,
    stickerSize: Float,
    isDraggable: Boolean,
    onClick: () -> Unit
) {
    // If either size is null, neither the sticker nor the tutorial is drawn.
    if (width == null || height == null) return

    // Starts as null, so no tutorial appears before the first position report; the value is kept
    // across recompositions.
    val stickerOffsetState = remember { mutableStateOf<IntOffset?>(null) }

    DragSticker(
        user = layoutState.getUser(),
        unitsGained = layoutState.getUnitsGained(),
        width = width,
        height = height,
        initialPosition = stickerInitialPosition,
        imageUrl = imageUrl,
        stickerSize = stickerSize,
        isDraggable = isDraggable,
        onClick = onClick,
        onPositionChange = { offset: IntOffset -> setStickerOffset(stickerOffsetState, offset) },
    )

    val currentOffset = stickerOffsetState.value

    // The tutorial is placed at the offset last reported by the sticker.
    if (isDraggable && currentOffset != null) {
        // The same onClick serves both a tap on the sticker and a tap on the tutorial.
        ProgressStickerTutorial(
            pointSize = stickerSize,
            modifier = Modifier.offset { currentOffset },
            onClick = onClick
        )
    }
}
