/*
 * Composable wrapper that renders LaunchTitle with no arguments.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchTitleComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchTitle()
    }
}
