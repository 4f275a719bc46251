/*
 * Stores seven values in immutable properties and passes each, under the same parameter name, to
 * SimpleDialogWithTitle when invoked, so a configured dialog can be kept and handed around as one
 * composable function value.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal class DialogWithButtonsContent(
    val title: AnnotatedString,
    val body: AnnotatedString,
    val onConfirm: () -> Unit,
    val confirmText: AnnotatedString,
    val onDismiss: () -> Unit,
    val dismissible: Boolean,
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SimpleDialogWithTitle(
            title = title,
            body = body,
            onConfirm = onConfirm,
            confirmText = confirmText,
            onDismiss = onDismiss,
            dismissible = dismissible,
            content = content,
        )
    }
}
