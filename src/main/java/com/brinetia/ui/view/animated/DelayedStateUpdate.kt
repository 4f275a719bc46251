/*
 * Suspends for delayMillis, then sets the given flag to true; it never sets it back to false.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedStateUpdate(delayMillis: Long, updateState: MutableState<Boolean>) {
    delay(delayMillis)
    updateState.value = true
}
