/*
 * Wraps a call to VideoPlayer in the (Composer, Int) function shape and ignores both arguments.
 * The title, modifier, painter, flags, items and three click callbacks are captured at
 * construction and passed on unchanged, so a change in any of them needs a new instance.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import java.io.Serializable

internal class VideoPlayerLambda(
    private val title: String,
    private val modifier: Modifier,
    private val painter: Painter?,
    private val isLoading: Boolean,
    private val isMuted: Boolean,
    private val controlsVisible: Boolean,
    private val fullscreen: Boolean,
    private val items: List<*>,
    private val onPlayClick: (Any?) -> Unit,
    private val onPauseClick: (Any?) -> Unit,
    private val onVolumeClick: (Any?) -> Unit,
) : Function2<Composer, Int, Unit>, Serializable {
    @Composable
    override fun invoke(
        composer: Composer,
        marker: Int,
    ) {
        // Four of the values are Booleans, so named arguments keep them from being swapped if the
        // parameter order changes.
        VideoPlayer(
            title = title,
            modifier = modifier,
            painter = painter,
            isLoading = isLoading,
            isMuted = isMuted,
            controlsVisible = controlsVisible,
            fullscreen = fullscreen,
            items = items,
            onPlayClick = onPlayClick,
            onPauseClick = onPauseClick,
            onVolumeClick = onVolumeClick
        )
    }
}
