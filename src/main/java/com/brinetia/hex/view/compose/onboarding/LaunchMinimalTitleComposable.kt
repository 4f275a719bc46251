/*
 * Composable wrapper that renders LaunchMinimalTitle with no arguments when invoked.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchMinimalTitleComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchMinimalTitle()
    }
}
