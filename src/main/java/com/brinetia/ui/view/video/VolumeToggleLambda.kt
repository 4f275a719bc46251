/*
 * Applies a mute setting: true sets the player volume to 0 and false sets it to 1, then the value
 * is stored in the shared state and the callback is notified, in that order.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import java.io.Serializable

internal class VolumeToggleLambda(
    private val player: ExoPlayer,
    private val onMuteChange: (Boolean) -> Unit,
    private val mutedState: MutableState<Boolean>,
) : Function1<Boolean, Unit>, Serializable {
    override fun invoke(newValue: Boolean) {
        player.volume = if (newValue) 0f else 1f
        mutedState.value = newValue
        onMuteChange(newValue)
    }
}
