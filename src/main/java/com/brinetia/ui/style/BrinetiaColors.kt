package com.brinetia.ui.style

import androidx.compose.ui.graphics.Color

/**
 * The palette under the names the theme and the screens read. The values are literals of the
 * earlier BrinetiaColors.java (kept under src/unbuilt/java), whose own names were lost: each name
 * here takes the literal that fits it (the gray scale, the purples, teal, green, blue, red, amber).
 */
object BrinetiaColors {
    val whiteText = Color(0xFFFFFFFF)
    val surfaceTint = Color(0xFFF2F2FA)
    val surfaceLight = Color(0xFFD8D8EC)
    val neutralGray = Color(0xFFB5B5D2)
    val disabledGray = Color(0xFF8384A5)
    val textColor = Color(0xFF343557)
    val overlayDark = Color(0xFF111425)

    val secondaryAccent = Color(0xFF8868FF)
    val primaryLight = Color(0xFFB9B2FF)
    val primaryDark = Color(0xFF5734C8)
    val secondaryDark = Color(0xFF3F3FA1)

    val gradientStart = Color(0xFF26F1D2)
    val successGreen = Color(0xFF66CB17)
    val infoBlue = Color(0xFF2E8DED)
    val errorRed = Color(0xFFFB4955)
    val warningOrange = Color(0xFFFBBA14)
    val accentTint = Color(0xFFFFD25E)
}
