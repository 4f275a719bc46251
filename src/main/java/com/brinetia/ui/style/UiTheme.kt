/*
 * Applies the configured theme: sets the global light/dark flag, then wraps content in
 * MaterialTheme and the config's composition locals.
 */
package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.config.GlobalConfig

@Composable
fun UiTheme(
    isLightTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    val config = GlobalConfig.config
    // Must come before the reads below; the flag is shared, so a nested UiTheme changes it for
    // later getTextX calls too.
    config.theme.isLightTheme = isLightTheme

    val providers = config.providers
    MaterialTheme(
        colors = config.theme.colors,
        typography = config.theme.typography
    ) {
        CompositionLocalProvider(
            *providers.toTypedArray(),
            content = content
        )
    }
}
