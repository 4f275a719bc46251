/*
 * Callback object that takes a playing-changed flag and does nothing.
 */
package com.brinetia.ui.view.video

object NoOpPlayingChanged : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
