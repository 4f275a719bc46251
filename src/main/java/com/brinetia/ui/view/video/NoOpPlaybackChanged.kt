/*
 * Callback object that accepts a playback-changed flag and ignores it.
 */
package com.brinetia.ui.view.video

object NoOpPlaybackChanged : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
