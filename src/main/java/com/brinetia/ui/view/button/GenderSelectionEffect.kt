/*
 * Sets pressed true while block runs, but only when enabled is exactly true; null counts as false.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

internal suspend fun GenderSelectionEffect(
    enabled: Boolean?,
    block: suspend () -> Unit,
    pressed: MutableState<Boolean>
) {
    if (enabled == true) {
        pressed.value = true
    }

    block()

    if (enabled == true) {
        pressed.value = false
    }
}
