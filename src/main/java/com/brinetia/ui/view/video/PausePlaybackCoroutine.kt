/*
 * Pauses playback as a suspend call. It first saves whether the player was playing into
 * playWhenReadyState, then reports not playing through onPlayingChange.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class PausePlaybackCoroutine(
    private val onPlayingChange: (Boolean) -> Unit,
    private val playingState: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean>,
) : suspend () -> Unit, Serializable {
    override suspend fun invoke() {
        playWhenReadyState.value = playingState.value
        onPlayingChange(false)
    }
}
