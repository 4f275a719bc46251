/*
 * Builds the view that shows the given player with the built-in controller off, zoomed to fill its
 * bounds, and a buffering indicator only while playing.
 */
package com.brinetia.ui.view.video

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer
) : (Context) -> StyledPlayerView {
    override fun invoke(it: Context): StyledPlayerView {
         // The view is built from the constructor's context, and the context argument is not used.
         return StyledPlayerView(context).apply {
             this.useController = false
             this.player = this@PlayerViewFactory.player
             this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
             this.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
         }
    }
}
