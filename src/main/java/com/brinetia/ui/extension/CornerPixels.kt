package com.brinetia.ui.extension

import androidx.compose.ui.geometry.CornerRadius

// Kotlin form of CornerPixels.java (kept under src/unbuilt/java), under the names the
// inner-shadow code builds and reads.

/**
 * The four corner radii of a RoundedCornerShape resolved to pixels for one size.
 */
internal data class CornerPixels(
    val topStart: CornerRadius,
    val topEnd: CornerRadius,
    val bottomStart: CornerRadius,
    val bottomEnd: CornerRadius,
)
