/*
 * Holds a click handler. When manageState is false, it calls onAccept with the stored context and
 * then onDismiss. Otherwise it only sets visibleState to true.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.MutableState

class ConfirmClickAction(
    val manageState: Boolean,
    val onAccept: (Context) -> Unit,
    val context: Context,
    val onDismiss: () -> Unit,
    val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!manageState) {
            onAccept(context)
            onDismiss()
        } else {
            visibleState.value = true
        }
    }
}
