/*
 * Composable wrapper that renders LaunchLayout with the stored action passed in as its earn
 * callback.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchLayoutComposable(
    private val action: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchLayout(
            onEarn = action,
        )
    }
}
