package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

class AppDialogContent(
    val title: String,
    val visible: Boolean,
    val properties: DialogProperties,
    val onDismiss: () -> Unit,
    val onAccept: (Context) -> Unit,
    val onDecline: (Context) -> Unit,
    val headerIcon: @Composable (() -> Unit) -> Unit,
    val icon: @Composable (() -> Unit) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Passes the arguments to BrinetiaDialog by position. onAccept and onDecline share one
        // type, so swapping them would still compile.
        BrinetiaDialog(
            title,
            visible,
            properties,
            onDismiss,
            onAccept,
            onDecline,
            headerIcon,
            icon
        )
    }
}
