/*
 * Holds four shimmer themes, each a copy of the library default with its own timing, angle, band
 * width and colors, plus a blend mode in the last three. Each tween delays before every sweep, so
 * the shimmer pauses between runs.
 */
package com.brinetia.ui.extension

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.defaultShimmerTheme

object ShimmerThemes {
    /**
     * One cycle is a 600 ms sweep plus a 2000 ms delay, 2.6 s in all; alpha goes 1, 0.4, 1 across
     * the band.
     */
    val shimmerTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                easing = LinearEasing,
                durationMillis = 600,
                delayMillis = 2000,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        rotation = 50f,
        shaderColors = listOf(
            Color.Unspecified.copy(alpha = 1f),
            Color.Unspecified.copy(alpha = 0.4f),
            Color.Unspecified.copy(alpha = 1f),
        ),
        shaderColorStops = null,
        shimmerWidth = 100.dp,
    )

    /**
     * No repeat mode is given, so infiniteRepeatable's default applies; translucent white peaks at
     * alpha 0.2 mid-band, 3.1 s per cycle.
     */
    val otherTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                easing = LinearEasing,
                durationMillis = 600,
                delayMillis = 2500,
            ),
        ),
        blendMode = BlendMode.Hardlight,
        rotation = 25f,
        shaderColors = listOf(
            Color.White.copy(alpha = 0.0f),
            Color.White.copy(alpha = 0.2f),
            Color.White.copy(alpha = 0.0f),
        ),
        shaderColorStops = null,
        shimmerWidth = 400.dp,
    )

    /**
     * A 1 s sweep plus a 3 s delay; edges sit at alpha 0.01 and the red center at 0.6.
     */
    val otherTheme2 = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                easing = LinearEasing,
                durationMillis = 1000,
                delayMillis = 3000,
            ),
        ),
        blendMode = BlendMode.Overlay,
        rotation = 330f,
        shaderColors = listOf(
            Color.Unspecified.copy(alpha = 0.01f),
            Color(255, 68, 68).copy(alpha = 0.6f),
            Color.Unspecified.copy(alpha = 0.01f),
        ),
        shaderColorStops = null,
        shimmerWidth = 800.dp,
    )

    /**
     * This easing rises quickly at the start and end and slowly in the middle, so the band lingers
     * mid-sweep; one cycle is 2.5 s plus a 3 s delay.
     */
    val otherTheme3 = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                easing = CubicBezierEasing(0f, 0.8f, 1f, 0.2f),
                durationMillis = 2500,
                delayMillis = 3000,
            ),
        ),
        blendMode = BlendMode.DstIn,
        rotation = 0.0f,
        shaderColors = listOf(
            Color.Unspecified.copy(alpha = 0.0f),
            Color.Unspecified.copy(alpha = 1.0f),
            Color.Unspecified.copy(alpha = 0.0f),
        ),
        shaderColorStops = null,
        shimmerWidth = 1000.dp,
    )
}
