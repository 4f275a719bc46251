/*
 * Rotates its content back and forth around the Z axis with an infinite transition, gated by an
 * enabled flag and by the value from toggleEvery with the shake and pause durations. When the
 * content is not animating, both bounds become zero, so the transition keeps running but holds the
 * rotation at 0.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.brinetia.ui.time.toggleEvery
import kotlin.time.Duration.Companion.seconds

/**
 *  Given a user defined [Modifier], and a content to embed into a composable through a parent viewing scope,
 *  [Shaker] acts as the builder for the view state and content layout.
 *
 */

@Composable
fun Shaker(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    reverseOnly: Boolean = true,
    shakeDuration: Long = 1.seconds.inWholeMilliseconds,
    pauseDuration: Long = 3.seconds.inWholeMilliseconds,
    amplitude: Float = 10f,
    tweenDuration: Int = 50,
    content: @Composable BoxScope.() -> Unit
) {

    val toggled = toggleEvery(shakeDuration, pauseDuration)

    // With reverseOnly false the toggle is ignored and enabled alone decides; with it true,
    // enabled and the toggle must both be true.
    val isAnimating =
        (enabled && (!reverseOnly || toggled))

    val transition = rememberInfiniteTransition()

    val from = if (isAnimating) -amplitude else 0f

    val to = if (isAnimating) amplitude else 0f

    // RepeatMode.Reverse swings back after each leg of tweenDuration ms, so with amplitude 10 and
    // tweenDuration 50 the angle goes from -10 to 10 degrees in 50 ms and returns in another 50
    // ms.
    val rotation = transition.animateFloat(
        initialValue = from,
        targetValue = to,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = tweenDuration,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse
        )
    )
    // The rotation is read inside the graphicsLayer block, so each frame updates the layer without
    // recomposing the content.
    Box(
        modifier = modifier.graphicsLayer { this.rotationZ = rotation.value },
        content = content
    )
}
