/*
 * Supplies a ripple's colour and alpha from one colour: rippleColor, or the theme's primary colour
 * when it is null. The theme's isLight picks the light or dark defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.brinetia.ui.style

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Ripple theme that falls back to the primary color when rippleColor is null. */
class UiRippleTheme(private val rippleColor: Color? = null) : RippleTheme {

    @Composable
    override fun defaultColor(): Color = RippleTheme.defaultRippleColor(
        contentColor = rippleColor ?: MaterialTheme.colors.primary,
        lightTheme = MaterialTheme.colors.isLight
    )

    /**
     * Alpha uses the same fallback as defaultColor, so the ripple's tint and alpha follow the same
     * colour.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = rippleColor ?: MaterialTheme.colors.primary,
        lightTheme = MaterialTheme.colors.isLight
    )
}
