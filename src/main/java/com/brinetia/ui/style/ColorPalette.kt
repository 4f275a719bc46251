/*
 * A fixed set of colour aliases taken from BrinetiaColors; unlike ThemeConfig, it does not follow
 * the light/dark flag.
 */
package com.brinetia.ui.style

object ColorPalette {
    val primary = BrinetiaColors.secondaryAccent
    val primaryVariant = BrinetiaColors.neutralGray
    val secondary = BrinetiaColors.disabledGray
    val secondaryVariant = BrinetiaColors.neutralGray
    val background = BrinetiaColors.surfaceTint
    val surface = BrinetiaColors.gradientStart
    val error = BrinetiaColors.overlayDark

    val onPrimary = BrinetiaColors.surfaceLight
    val onBackground = BrinetiaColors.surfaceTint
    val onSurface = BrinetiaColors.gradientStart

    /**
     * copy keeps infoBlue's colour and sets its opacity to 70%.
     */
    val disabled = BrinetiaColors.infoBlue.copy(alpha = 0.7f)
}
