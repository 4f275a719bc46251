/*
 * Draws a placeholder image for an animated-visibility block: the painter fills all available
 * space over a black background and is cropped to keep its aspect ratio. The
 * AnimatedVisibilityScope argument is not used.
 */
package com.brinetia.ui.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import java.io.Serializable

internal class PlaceholderImageLambda(
    private val painter: Painter?,
) : @Composable (AnimatedVisibilityScope) -> Unit, Serializable {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // With a null painter nothing is drawn, so the block adds no content at all.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
