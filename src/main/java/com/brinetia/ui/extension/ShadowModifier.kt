package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * Adds a small drop shadow when [enabled]; otherwise the modifier is left as it is.
 */
fun Modifier.withShadow(enabled: Boolean): Modifier =
    if (enabled) this.shadow(elevation = 4.dp) else this
