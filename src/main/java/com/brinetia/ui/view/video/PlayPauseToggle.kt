/*
 * Turns a requested play or pause into a player action, using the mirrored loading and playing
 * states, and returns the playing value that results.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class PlayPauseToggle(
    private val player: ExoPlayer,
    private val loadingState: MutableState<Boolean>,
    private val playingState: MutableState<Boolean>,
    private val playWhenReadyState: MutableState<Boolean>,
) : (Boolean) -> Boolean {
    override fun invoke(shouldPlay: Boolean) = when {
        shouldPlay && !loadingState.value && !playingState.value -> {
            // A finished player would stay at its end, so it is rewound before play is called.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            }
            player.play()
            true
        }
        !shouldPlay && playingState.value -> {
            player.pause()
            false
        }
        loadingState.value -> {
            // While loading, only the intent changes and the current playing value is returned.
            player.playWhenReady = shouldPlay
            playWhenReadyState.value = shouldPlay
            playingState.value
        }
        else -> {
            // Nothing to change, for example play while already playing, so the current value is
            // echoed.
            playingState.value
        }
    }
}
