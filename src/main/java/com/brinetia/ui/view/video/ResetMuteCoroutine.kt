package com.brinetia.ui.view.video

import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class ResetMuteCoroutine(
    private val onMuteChange: (Boolean) -> Unit,
    private val mutedState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) : suspend () -> Unit, Serializable {
    override suspend fun invoke() {
        loadingState.value = mutedState.value
        // The callback is always told false, whatever the states hold.
        onMuteChange(false)
    }
}
