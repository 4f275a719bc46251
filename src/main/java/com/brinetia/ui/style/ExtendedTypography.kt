/*
 * Carries text styles that Material's Typography has no slot for.
 */
package com.brinetia.ui.style

import androidx.compose.ui.text.TextStyle

data class ExtendedTypography(
    val button2: TextStyle,
)
