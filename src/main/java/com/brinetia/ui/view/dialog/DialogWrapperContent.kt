/*
 * Wraps content in a Compose Dialog. The one ConfirmClickAction given to invoke serves both as the
 * dialog's dismiss request and as content's argument.
 */
package com.brinetia.ui.view.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

class DialogWrapperContent(
    val properties: DialogProperties,
    val content: @Composable (ConfirmClickAction) -> Unit,
) {
    @Composable
    operator fun invoke(onDismissRequest: ConfirmClickAction) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
        ) {
            content(onDismissRequest)
        }
    }
}
