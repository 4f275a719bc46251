/*
 * Draws a vertical progress bar that fills from the bottom, using a full-size track in the
 * disabled color with a second surface on top whose height fraction is the clamped progress. The
 * fill's height change animates through animateContentSize. The fill shows either a solid
 * backgroundColor or a gradient built from segments and indicatorOffset, with an optional Lottie
 * composition drawn inside.
 */
package com.brinetia.ui.view.progress

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.brinetia.ui.extension.gradientBackground
import com.brinetia.ui.style.ColorPalette
import ui.util.TimeUnits

@Composable
fun VerticalProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    minProgress: Float = 0.05f,
    cornerRadius: Dp = 10.dp,
    backgroundColor: Color,
    composition: LottieComposition? = null,
    segments: List<Float> = emptyList(),
    indicatorOffset: Float = 0f,
    animationSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = TimeUnits.secondsToMillis(1).toInt())
) {
    // Keeps a sliver visible at low values: progress 0.01 with the default minProgress draws at
    // 0.05 of the height.
    val progressValue = progress.coerceAtLeast(minProgress)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius)),
            color = ColorPalette.disabled,
            content = ProgressBarContent()
        )
        // clip rounds the fill's corners, and animateContentSize eases the size change that
        // fillMaxHeight produces.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .animateContentSize(animationSpec = animationSpec)
                .fillMaxHeight(progressValue)
                .fillMaxWidth()
                .gradientBackground(
                    segments,
                    indicatorOffset
                ),
            color = if (segments.isEmpty()) {
                backgroundColor
            } else {
                Color.Transparent
            },
            content = LottieProgressBar(composition = composition)
        )
    }
}
