package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.lifecycle.Lifecycle
import com.brinetia.ui.lifecycle.ListenTo
import kotlinx.coroutines.delay

internal class VerticalScrollbarModifier(

    /**
     * scroll state to draw the [VerticalScrollbar] into
     */
    private val scrollState: ScrollState,

    /**
     * padding to apply to the [VerticalScrollbar]
     */
    private val padding: DpOffset,

    /**
     * size of the thumb as a fraction of the track, based of the height of the container
     * compared to the full height of the inner scrolling content
     */
    private val thumbFraction: Float,

    /**
     * thickness of the [VerticalScrollbar]
     */
    private val thickness: Dp,

    /**
     * color of the [VerticalScrollbar]
     */
    private val thumbColor: Color

) {

    @Composable
    fun Modifier.invoke(): Modifier {
        // Remembered so the brief show after resume survives recomposition.
        val showScrollBar = remember { mutableStateOf(false) }

        // The bar shows while that flag is set or while a scroll is in progress.
        val isShown = showScrollBar.value || scrollState.isScrollInProgress

        // Fades in over 300 ms. Fades out only after a 1 s pause, then over 500 ms.
        val alphaState = animateFloatAsState(
            targetValue = if (isShown) 1f else 0f,
            animationSpec = if (isShown) {
                // FadeIn
                tween(durationMillis = 300)
            } else {
                // FadeOut
                tween(durationMillis = 500, delayMillis = 1_000)
            }
        )

        // On every resume the bar shows for 300 ms, then the delayed fade-out takes over.
        ListenTo(
            event = Lifecycle.Event.ON_RESUME,
            action = {
                showScrollBar.value = true

                delay(timeMillis = 300)

                showScrollBar.value = false
            }
        )

        return drawWithContent {
            drawContent()

            // The track leaves out the vertical padding at both top and bottom. A 500 px height
            // with 10 dp (10 px) padding gives a 480 px track.
            val trackHeight = size.height - padding.y.toPx() * 2

            // With fraction 0.25 the thumb is 120 px. Halfway scrolled, it starts at 10 + 360 *
            // 0.5 = 190 px.
            val thumbHeight = trackHeight * thumbFraction

            // the thumb travels along the rest of the track in proportion to the scroll position
            val startY = padding.y.toPx() +
                (trackHeight - thumbHeight) * (scrollState.value.toFloat() / scrollState.maxValue)

            // Drawn at the right edge, inset by padding.x, with the corner radius equal to the
            // thickness.
            drawRoundRect(
                color = thumbColor,
                cornerRadius = CornerRadius(thickness.toPx(), thickness.toPx()),
                topLeft = Offset(size.width - thickness.toPx() - padding.x.toPx(), startY),
                size = Size(thickness.toPx(), thumbHeight),
                alpha = alphaState.value
            )
        }
    }
}
