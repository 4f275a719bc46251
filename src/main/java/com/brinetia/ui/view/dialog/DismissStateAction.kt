/*
 * Invoking it sets the held visibility state to false.
 */
package com.brinetia.ui.view.dialog

import androidx.compose.runtime.MutableState

class DismissStateAction(
    val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
