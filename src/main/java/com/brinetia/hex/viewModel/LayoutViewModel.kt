package com.brinetia.hex.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel

/**
 * The sticker settings Unity sets. They are snapshot state, so a change reaches the overlay that
 * is showing.
 */
class LayoutViewModel : ViewModel() {
    var stickerImageUrl: String? by mutableStateOf(null)
    /**
     * Default size is 56 dp, stored as the raw Dp float.
     */
    var stickerSize: Float by mutableStateOf(56.dp.value)
    var isStickerDraggable: Boolean by mutableStateOf(true)
    /**
     * The position is stored as fractions, so the default 0.2 equals 20 percent.
     */
    var stickerPosition: Pair<Float, Float> by mutableStateOf(Pair(0.2f, 0.2f))
        private set

    /**
     * Takes percentages. For example, setStickerPosition(50, 25) stores (0.5, 0.25).
     */
    fun setStickerPosition(xPercent: Float, yPercent: Float) {
        stickerPosition = Pair(xPercent / 100.0f, yPercent / 100.0f)
    }

    class Defaults
}
