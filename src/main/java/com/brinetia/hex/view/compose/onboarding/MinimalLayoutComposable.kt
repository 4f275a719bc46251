/*
 * Composable wrapper that renders LaunchMinimalLayout with the stored action passed in as its earn
 * callback.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class MinimalLayoutComposable(
    private val action: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchMinimalLayout(
            onEarn = action,
        )
    }
}
