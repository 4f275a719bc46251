/*
 * Holds two fixed composable lambdas that render the full and minimal launch layouts, each with a
 * do-nothing earn callback.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

internal object LaunchDialogComposables {

    val launchLayout: @Composable () -> Unit = {
        LaunchLayout(
            onEarn = NoOpAction,
        )
    }

    val launchMinimalLayout: @Composable () -> Unit = {
        LaunchMinimalLayout(
            onEarn = EmptyCallback,
        )
    }
}
