/*
 * Draws the mute button over a video by forwarding its captured BoxScope, player, muted flag and
 * callback to showMuteIconButton. Both Composer arguments are ignored, and muted is fixed when the
 * instance is built.
 */
package com.brinetia.ui.view.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.android.exoplayer2.ExoPlayer
import java.io.Serializable

internal class VideoOverlayLambda(
    private val scope: BoxScope,
    private val player: ExoPlayer,
    private val muted: Boolean,
    private val onMuteChange: (Boolean) -> Unit,
) : Function2<Composer, Int, Unit>, Serializable {
    @Composable
    override fun invoke(
        composer: Composer,
        marker: Int,
    ) {
        showMuteIconButton(scope, player, muted, onMuteChange)
    }
}
