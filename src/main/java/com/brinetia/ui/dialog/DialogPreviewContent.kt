/*
 * Composable function object whose invocation renders SimpleDialogPreview.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

internal class DialogPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SimpleDialogPreview()
    }
}
