/*
 * Keeps plain String arguments for showLiveopsDialog in private properties and forwards them
 * unchanged when invoked, so a configured dialog travels as one composable function. confirmText,
 * cancelText, neutralText and extraText may be null; title, body and the callbacks may not.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

internal class LiveopsDialogStringContent(
    private val title: String,
    private val body: String,
    private val confirmText: String?,
    private val cancelText: String?,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onNeutral: () -> Unit,
    private val neutralText: String?,
    private val extraText: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showLiveopsDialog(
            title = title,
            body = body,
            confirmText = confirmText,
            cancelText = cancelText,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onNeutral = onNeutral,
            neutralText = neutralText,
            extraText = extraText,
        )
    }
}
