/*
 * Composable wrapper that renders LaunchPreview with no arguments when invoked.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchPreviewComposable : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LaunchPreview()
    }
}
