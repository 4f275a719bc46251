/*
 * Builds the Material light palette from BrinetiaColors and derives the dark one by copying it
 * with swapped roles and isLight set to false. The text colour extensions on Colors read the
 * global theme's extended colours, and each has a get-prefixed function twin for call-style use.
 */
package com.brinetia.ui.style

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.config.GlobalConfig

fun lightColors(): Colors = androidx.compose.material.lightColors(
    primary = BrinetiaColors.secondaryAccent,
    primaryVariant = BrinetiaColors.secondaryDark,
    secondary = BrinetiaColors.primaryDark,
    secondaryVariant = BrinetiaColors.primaryLight,
    background = BrinetiaColors.whiteText,
    surface = BrinetiaColors.whiteText,
    error = BrinetiaColors.warningOrange,
    onPrimary = BrinetiaColors.whiteText,
    onSecondary = BrinetiaColors.whiteText,
    onBackground = BrinetiaColors.overlayDark,
    onSurface = BrinetiaColors.overlayDark,
    onError = BrinetiaColors.whiteText,
)

// error and onError keep the light palette's values
fun darkColors(): Colors = lightColors().copy(
    primary = BrinetiaColors.primaryDark,
    primaryVariant = BrinetiaColors.primaryLight,
    secondary = BrinetiaColors.secondaryAccent,
    secondaryVariant = BrinetiaColors.secondaryDark,
    background = BrinetiaColors.overlayDark,
    surface = BrinetiaColors.overlayDark,
    onPrimary = BrinetiaColors.overlayDark,
    onSecondary = BrinetiaColors.overlayDark,
    onBackground = BrinetiaColors.whiteText,
    onSurface = BrinetiaColors.whiteText,
    isLight = false,
)

/**
 * The receiver is ignored: the colour comes from GlobalConfig.config.theme and its current flag,
 * so darkColors().textPrimary still gives successGreen while isLightTheme is true.
 */
val Colors.textBrand: Color get() = GlobalConfig.config.theme.extendedColors.onDark
val Colors.textPrimary: Color get() = GlobalConfig.config.theme.extendedColors.successAccent
val Colors.textSecondary: Color get() = GlobalConfig.config.theme.extendedColors.warningAccent
val Colors.textTertiary: Color get() = GlobalConfig.config.theme.extendedColors.newAccent
val Colors.textDisabled: Color get() = GlobalConfig.config.theme.extendedColors.disabled

// The same colours in the call form most callers use, colors.getTextX().
@JvmName("readTextBrand")
fun Colors.getTextBrand(): Color = textBrand
@JvmName("readTextPrimary")
fun Colors.getTextPrimary(): Color = textPrimary
@JvmName("readTextSecondary")
fun Colors.getTextSecondary(): Color = textSecondary
@JvmName("readTextTertiary")
fun Colors.getTextTertiary(): Color = textTertiary
@JvmName("readTextDisabled")
fun Colors.getTextDisabled(): Color = textDisabled
