package com.brinetia.ui.view.progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Kotlin form of ProgressCircle in VerticalProgressBarKt.java (kept under src/unbuilt/java).

/**
 * Draws a full track circle with the animated progress arc over it.
 */
@Composable
fun ProgressCircle(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 5.dp,
) {
    // The drawn arc lags behind progress by the Material progress animation spec.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )
    Box {
        // Full background track, with the animated progress drawn on top of it
        CircularProgressIndicator(
            progress = 1f,
            modifier = modifier,
            color = ProgressColors.circleTrackColor,
            strokeWidth = strokeWidth
        )
        // Drawn second, so the arc paints over the full track.
        CircularProgressIndicator(
            progress = animatedProgress,
            modifier = modifier,
            color = MaterialTheme.colors.secondary,
            strokeWidth = strokeWidth
        )
    }
}
