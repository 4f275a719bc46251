/*
 * Suspends for delay milliseconds, then calls reveal on the state; if the coroutine is cancelled
 * during the wait, reveal is never called.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedStateReset(delay: Long, state: MutableState<Boolean>) {
    delay(delay)
    state.reveal()
}
