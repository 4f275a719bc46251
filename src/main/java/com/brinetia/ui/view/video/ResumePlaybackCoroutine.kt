/*
 * Reports the current play-when-ready flag to the callback, reading the state when run rather than
 * when built.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class ResumePlaybackCoroutine(
    private val onPlayingChange: (Boolean) -> Unit,
    private val playWhenReadyState: MutableState<Boolean>,
) : suspend () -> Unit, Serializable {
    override suspend fun invoke() {
        onPlayingChange(playWhenReadyState.value)
    }
}
