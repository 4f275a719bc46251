/*
 * Wraps a modifier with a zero-width border, read from MaterialTheme at composition time, whose
 * colour is onBackground in a light theme and background otherwise.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class InvertedBackgroundBorderModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val borderColor =
            if (MaterialTheme.colors.isLight) MaterialTheme.colors.onBackground
            else MaterialTheme.colors.background
        return modifier.then(Modifier.border(0.dp, borderColor))
    }
}
