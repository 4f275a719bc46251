package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Unlike the button variants, this takes no confirm text or dismiss callback, only onConfirm and
 * the dismissible flag.
 */
internal class WarningDialogWithActionContent(
    val title: AnnotatedString,
    val body: AnnotatedString,
    val onConfirm: () -> Unit,
    val dismissible: Boolean,
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WarningDialog(
            title = title,
            body = body,
            onConfirm = onConfirm,
            dismissible = dismissible,
            content = content,
        )
    }
}
