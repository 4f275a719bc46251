/*
 * Adds a zero-width border in AppColors.borderGray only when the MaterialTheme is dark; in a light
 * theme it chains the empty Modifier and leaves the input unchanged.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.border
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.AppColors

private class DarkThemeBorderModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.then(
            if (MaterialTheme.colors.isLight) Modifier
            else Modifier.border(0.dp, AppColors.borderGray)
        )
    }
}
