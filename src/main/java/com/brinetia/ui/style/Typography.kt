/*
 * Builds the app's Material Typography and its one extra style from the theme installed in
 * GlobalConfig, resolving colours at build time. ThemeConfig calls these on every read of
 * typography and extendedTypography, so the styles follow the light/dark flag only because they
 * are rebuilt.
 */
package com.brinetia.ui.style

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.config.GlobalConfig

fun createTypography(): Typography {
    val config = GlobalConfig.config
    // Read once, so each TextStyle keeps the colours of whichever flag is in force at this call.
    val colors = config.theme.colors
    // defaultFontFamily fills in every style here, since none sets a fontFamily. Headings use
    // onBackground while subtitle and body styles use textSecondary, so in dark mode body text is
    // warningOrange; button's 0.02.em spacing on 16sp comes to 0.32sp.
    return Typography(
        defaultFontFamily = config.theme.fontFamily,
        h1 = TextStyle(
            fontSize = 40.sp,
            lineHeight = 44.sp,
            fontWeight = FontWeight.Bold,
            color = colors.onBackground,
        ),
        h2 = TextStyle(
            fontSize = 32.sp,
            lineHeight = 40.sp,
            fontWeight = FontWeight.Bold,
            color = colors.onBackground,
        ),
        h3 = TextStyle(
            fontSize = 24.sp,
            lineHeight = 32.sp,
            fontWeight = FontWeight.Bold,
            color = colors.onBackground,
        ),
        h4 = TextStyle(
            fontSize = 20.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.Bold,
            color = colors.onBackground,
        ),
        h5 = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            color = colors.onBackground,
        ),
        subtitle1 = TextStyle(
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Normal,
            color = colors.textSecondary,
        ),
        subtitle2 = TextStyle(
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            color = colors.textSecondary,
        ),
        body1 = TextStyle(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Normal,
            color = colors.textSecondary,
        ),
        body2 = TextStyle(
            fontSize = 14.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            color = colors.textSecondary,
        ),
        button = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.02.em,
            color = colors.onPrimary,
        ),
        overline = TextStyle(
            fontSize = 10.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.04.em,
            color = colors.onBackground,
        ),
    )
}


/**
 * button2 is built outside Typography, so defaultFontFamily does not reach it and a ThemeConfig
 * fontFamily override does not apply to it.
 */
fun createExtendedTypography(): ExtendedTypography {
    return ExtendedTypography(
        button2 = TextStyle(
            fontSize = 11.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            color = GlobalConfig.config.theme.colors.onPrimary
        ),
    )
}

/**
 * Ignores the receiver and, like the colour extensions, reads the globally installed theme,
 * rebuilding the style on each access.
 */
val Typography.button2Style: TextStyle get() = GlobalConfig.config.theme.extendedTypography.button2
