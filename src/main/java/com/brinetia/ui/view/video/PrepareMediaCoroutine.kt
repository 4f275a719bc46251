/*
 * Loads a URL into the player by wrapping it as a media item, setting it and preparing it; the
 * coroutine scope is unused.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

internal class PrepareMediaCoroutine(
    private val player: ExoPlayer,
    private val errorState: MutableState<Boolean>,
    private val url: String,
) : suspend (CoroutineScope) -> Unit, Serializable {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cleared first so that an error from an earlier URL is not still shown for this one.
        errorState.value = false
        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.prepare()
    }
}
