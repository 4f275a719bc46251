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
    var label: String? by mutableStateOf(null)
    /**
     * Default size is 56 dp, stored as the raw Dp float.
     */
    var size: Float by mutableStateOf(56.dp.value)
    var visible: Boolean by mutableStateOf(true)
    /**
     * Scale is stored as fractions, so the default 0.2 equals 20 percent.
     */
    var scale: Pair<Float, Float> by mutableStateOf(Pair(0.2f, 0.2f))
        private set

    /**
     * Takes percentages. For example, setScale(50, 25) stores (0.5, 0.25).
     */
    fun setScale(px: Float, py: Float) {
        scale = Pair(px / 100.0f, py / 100.0f)
    }

    class Defaults
}
