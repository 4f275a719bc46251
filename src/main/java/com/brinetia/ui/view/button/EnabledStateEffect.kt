/*
 * Writes the enabled flag into a button state, treating null as false.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

private suspend fun EnabledStateEffect(enabled: Boolean?, buttonState: MutableState<Boolean>) {
    buttonState.value = enabled ?: false
}
