package com.brinetia.ui.style

import androidx.compose.ui.graphics.Color

/**
 * Colours beyond Material's Colors, read through the Colors.textX getters in ThemeColors.kt.
 * (ExtendedColors.java under src/unbuilt/java is its Java form, with other field names.)
 */
data class ExtendedColors(
    val successAccent: Color,
    val warningAccent: Color,
    val newAccent: Color,
    val onDark: Color,
    val disabled: Color,
)
