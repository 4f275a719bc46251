package com.brinetia.ui.view.video

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerViewFactory(
    private val context: android.content.Context,
    private val player: ExoPlayer
) : (android.content.Context) -> StyledPlayerView {
    override fun invoke(it: android.content.Context): StyledPlayerView {
         // Controls are hidden, zoom fills the frame by cropping, and the buffering spinner shows
         // only while playing.
         return StyledPlayerView(context).apply {
             this.useController = false
             this.player = this@PlayerViewFactory.player
             this.resizeMode = com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
             this.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
         }
    }
}
