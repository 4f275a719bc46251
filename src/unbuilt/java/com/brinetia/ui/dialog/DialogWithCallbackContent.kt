/*
 * Stores seven values and forwards each unchanged to SimpleDialogLayout when invoked, so a
 * configured layout travels as one composable function value. It holds two separate composable
 * slots, content and dialogContent, each passed under its own name.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal class DialogWithCallbackContent(
    val content: @Composable () -> Unit,
    val title: AnnotatedString,
    val onConfirm: () -> Unit,
    val confirmText: AnnotatedString,
    val onDismiss: () -> Unit,
    val dismissible: Boolean,
    val dialogContent: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SimpleDialogLayout(
            content = content,
            title = title,
            onConfirm = onConfirm,
            confirmText = confirmText,
            onDismiss = onDismiss,
            dismissible = dismissible,
            dialogContent = dialogContent,
        )
    }
}
