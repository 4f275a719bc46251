/*
 * Keeps the light/dark flag and derives Material colours, extra accent colours and typography from
 * it, rebuilding each value on every read. UiTheme writes the flag before reading colors and
 * typography, so a flip shows on the next read.
 */
package com.brinetia.ui.module.config.ui

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily
import com.brinetia.common.di.lazy.createLazyProperty
import com.brinetia.ui.style.ExtendedColors
import com.brinetia.ui.style.ExtendedTypography
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.createExtendedTypography
import com.brinetia.ui.style.createTypography
import com.brinetia.ui.style.darkColors
import com.brinetia.ui.style.lightColors

open class ThemeConfig {

    /**
     * The initializer passed to createLazyProperty yields true, so the theme starts light.
     */
    private val lightThemeDelegate = createLazyProperty { true }

    internal var isLightTheme by lightThemeDelegate
    val colors: Colors
        get() = if (isLightTheme) lightColors() else darkColors()
    /**
     * Open for subclasses, but createTypography reads it through GlobalConfig.config.theme, so an
     * override applies only when this instance is the one installed there.
     */
    open val fontFamily: FontFamily
        get() = FontFamily.Default

    val extendedColors: ExtendedColors
        get() = if (isLightTheme) {
            // Read by the text colour extensions in ThemeColors; disabled is overlayDark in both
            // branches.
            ExtendedColors(
                successAccent = BrinetiaColors.successGreen,
                warningAccent = BrinetiaColors.primaryDark,
                newAccent = BrinetiaColors.warningOrange,
                onDark = BrinetiaColors.gradientStart,
                disabled = BrinetiaColors.overlayDark,
            )
        } else {
            ExtendedColors(
                successAccent = BrinetiaColors.primaryLight,
                warningAccent = BrinetiaColors.warningOrange,
                newAccent = BrinetiaColors.primaryDark,
                onDark = BrinetiaColors.surfaceTint,
                disabled = BrinetiaColors.overlayDark,
            )
        }

    val typography: Typography get() = createTypography()
    val extendedTypography: ExtendedTypography get() = createExtendedTypography()
}
