package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class NotifyMutedCoroutine(
    private val callback: (Boolean) -> Unit,
    private val mutedState: MutableState<Boolean>,
) : suspend () -> Unit, Serializable {
    override suspend fun invoke() {
        // Reads the state when the coroutine runs, not when it was built.
        callback(mutedState.value)
    }
}
