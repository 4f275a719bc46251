/*
 * Asks onToggle to apply the opposite of the current state and passes the returned value to
 * onChanged, while state itself is only read.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val onToggle: (Boolean) -> Boolean,
    private val onChanged: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val value = onToggle(!state.value)
        onChanged(value)
    }
}
