/*
 * Holds a dialog's arguments so the call can happen later. invoke passes visible, the three
 * callbacks, title and icon to dialogVisibility by position, so their order must match its
 * parameters.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.Composable

class ConfirmDialogContent(
    val visible: Boolean,
    val onDismiss: () -> Unit,
    val onAccept: (Context) -> Unit,
    val onDecline: (Context) -> Unit,
    val title: @Composable (() -> Unit) -> Unit,
    val icon: @Composable (() -> Unit) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        dialogVisibility(
            visible,
            onDismiss,
            onAccept,
            onDecline,
            title,
            icon
        )
    }
}
