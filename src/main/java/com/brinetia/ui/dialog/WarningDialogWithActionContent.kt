package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Unlike the button variants, this takes no dismiss callback: body is the button's label, onConfirm
 * its click and dismissible whether it is enabled.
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
            text = body,
            onClick = onConfirm,
            enabled = dismissible,
            content = content,
        )
    }
}
