/*
 * Mirrors player events into Compose state. The loading and playing flags follow the player, the
 * started and error flags only ever switch to true, and reaching the end rewinds and pauses.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class VideoPlayerListener(
    private val loadingState: MutableState<Boolean>,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val playingState: MutableState<Boolean>,
    private val startedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val player: ExoPlayer
) : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        loadingState.value = isLoading
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The callback runs before playingState is updated, so reading that state inside it still
        // gives the previous value.
        onPlayingChanged(isPlaying)
        playingState.value = isPlaying
        if (isPlaying) startedState.value = true
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        errorState.value = true
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Rewinds to the first frame and pauses, so a later play starts over rather than staying
        // at the end.
        if (playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
            player.pause()
        }
    }
}
