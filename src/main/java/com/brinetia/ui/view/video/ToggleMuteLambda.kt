/*
 * Sends the inverse of the muted state to onToggle without writing it; calls alternate only if
 * something else updates that state.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class ToggleMuteLambda(
    private val onToggle: (Boolean) -> Unit,
    private val mutedState: MutableState<Boolean>,
) : Function0<Unit>, Serializable {
    override fun invoke() {
        onToggle(!mutedState.value)
    }
}
