/*
 * Previews WarningDialog with sample promotional texts and no-op proceed and decline handlers,
 * including a description already cut off with an ellipsis.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun WarningDialogPreview() {
    WarningDialog(
        title = "Win Exclusive Controller!",
        description = "Change Internet & Sound on your Controller for exclusive Deals on tons of C…",
        proceedButtonText = "Get controller",
        declineButtonText = "Cancel",
        onProceed = {},
        onDecline = {},
    )
}
