package com.brinetia.ui.view.animated

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds

/***
 * This composable, given [sourceCoordinates] and [targetCoordinates], will apply the content composable scope into the parent as
 * a composable with the delivered [Modifier.offset] applied.
 * Worth noting, the trajectory taken is a quadratic Bezier curve.
 * @param sourceCoordinates The [LayoutCoordinates] of the viewed parent that wraps a composable applied to the user's view.
 * @param targetCoordinates The [LayoutCoordinates] of the expected location where the view should be mutated.
 * @param offset Optionally deliver a custom [Offset] to take a custom trajectory of the animated elements.
 * @param animationSpec Coordinate finite values and applies a suspend animation function
 * with the delivered entity.
 * @param delayMillis How long to wait before the animation starts.
 **/

@Composable
fun Mover(
    sourceCoordinates: LayoutCoordinates?,
    targetCoordinates: LayoutCoordinates?,
    offset: Offset? = null,
    animationSpec: FiniteAnimationSpec<Float> =
        tween(
            durationMillis = 1.seconds.inWholeMilliseconds.toInt(),
            easing = LinearEasing
        ),
    delayMillis: Long = 0L,
    content: @Composable (Modifier, Float) -> Unit
) {

    // Nothing is drawn until both layouts have been measured, since the path needs both root
    // positions.
    if (sourceCoordinates == null || targetCoordinates == null) return

    val transitionPoint = remember { Offset.Zero }

    // End point of the path, relative to the source, in pixels. The start is always (0, 0).
    val deltaMovement = targetCoordinates.positionInRoot() - sourceCoordinates.positionInRoot()

    // The default control point sits at the start's x and the target's y, so the path leaves
    // vertically and arrives horizontally.
    val trajectoryOffset = offset ?: Offset(transitionPoint.x, deltaMovement.y)

    val targetAnimationPercent = remember { mutableStateOf(0f) }

    val percent by animateFloatAsState(
        targetValue = targetAnimationPercent.value,
        animationSpec = animationSpec
    )

    val density = LocalDensity.current

    // This runs again only when delayMillis changes. The target is never set back to 0, so the move
    // plays once per composition.
    LaunchedEffect(delayMillis) {
        delay(delayMillis)
        targetAnimationPercent.value = 1f
    }

    // Quadratic Bezier through start, control point and end. At percent 0.5 with the default
    // control point x = 0.25 * deltaMovement.x.
    val x = (transitionPoint.x * (1 - percent).pow(2) + 2 * trajectoryOffset.x * (1 - percent) * percent
            + deltaMovement.x * (percent).pow(2))

    val y = (transitionPoint.y * (1 - percent).pow(2) + 2 * trajectoryOffset.y * (1 - percent) * percent
            + deltaMovement.y * (percent).pow(2))

    // x and y are pixels and need the current density to become dp offsets. With no horizontal
    // distance the fraction is the animation's own progress.
    with(density) {
        content.invoke(
            Modifier.offset(x = x.toDp(), y = y.toDp()),
            if (deltaMovement.x != 0f) x / deltaMovement.x else percent
        )
    }
}
