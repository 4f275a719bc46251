/*
 * Callback object that receives a visibility flag and discards it.
 */
package com.brinetia.ui.view.video

object NoOpVisibilityChanged : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
