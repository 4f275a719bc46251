package com.brinetia.hex.view.compose.onboarding

import androidx.compose.runtime.Composable

/**
 * Fixed composable bodies whose dismiss callbacks do nothing, so dismissing has no effect.
 */
internal object LaunchDialogComposables {

    val lambda1: @Composable () -> Unit = {
        LaunchLayout(
            onEarn = NoOpAction,
        )
    }

    val lambda2: @Composable () -> Unit = {
        LaunchMinimalLayout(
            onEarn = EmptyCallback,
        )
    }
}
