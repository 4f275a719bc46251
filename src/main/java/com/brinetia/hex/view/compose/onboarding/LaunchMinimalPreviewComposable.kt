/*
 * Composable wrapper that renders LaunchMinimalPreview with no arguments when invoked.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchMinimalPreviewComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchMinimalPreview()
    }
}
