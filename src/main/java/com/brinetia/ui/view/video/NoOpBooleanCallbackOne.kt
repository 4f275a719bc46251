package com.brinetia.ui.view.video

/**
 * Ignores the value; the onPlayingChanged default in GameVideoPlayer.
 */
object NoOpBooleanCallbackOne : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
