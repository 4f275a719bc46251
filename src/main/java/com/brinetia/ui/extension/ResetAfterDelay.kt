package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Catches the state up with the count three seconds after a recomposition, which clears the highlight.
internal class ResetAfterDelay(
    private val compositionsAtLastReset: MutableState<Long>,
    private val totalCompositions: Array<Long>,
) {
    suspend operator fun invoke() {
        // If the effect is cancelled during this wait, the reset below never runs.
        delay(3000L)
        // The count is read after the delay, so it picks up any increments made while waiting.
        compositionsAtLastReset.value = totalCompositions[0]
    }
}
