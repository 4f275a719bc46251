/*
 * Composable wrapper that shows LaunchDialog with the stored action passed in as its accept
 * callback.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal class LaunchDialogComposable(
    private val action: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LaunchDialog(
            onAccept = action,
        )
    }
}
