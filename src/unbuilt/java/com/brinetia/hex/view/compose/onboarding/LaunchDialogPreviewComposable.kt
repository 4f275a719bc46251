/*
 * Composable wrapper that renders LaunchDialogPreview with no arguments when invoked.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchDialogPreviewComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchDialogPreview()
    }
}
