/*
 * Appends a looping shimmer, sized to the modified view and styled by ShimmerThemes.shimmerTheme,
 * when enabled; otherwise the chain passes through unchanged.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

fun Modifier.shimmerIf(enabled: Boolean): Modifier {
    val shimmerTheme = ShimmerThemes.shimmerTheme
    val shimmerModifier = if (enabled) {
        // composed is needed because rememberShimmer must run inside composition.
        Modifier.composed {
            shimmer(
                rememberShimmer(
                    ShimmerBounds.View,
                    shimmerTheme
                )
            )
        }
    } else Modifier

    return this.then(shimmerModifier)
}
