/*
 * Draws a surface by stacking shadow, optional border, background and clip on one Box, then
 * composes the caller's content inside that Box.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal class SurfaceContent(
    private val modifier: Modifier,
    private val elevation: Dp,
    private val shape: Shape,
    private val border: BorderStroke?,
    private val backgroundColor: Color,
    private val contentModifier: Modifier,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no border, the empty Modifier leaves the chain unchanged.
        val borderModifier = if (border != null) Modifier.border(border, shape) else Modifier
        // The shadow comes first with clip = false, so it is drawn outside the shape. The clip
        // comes before contentModifier, so the content and anything that contentModifier adds are
        // cut to the shape.
        Box(
            modifier = modifier
                .shadow(elevation = elevation, shape = shape, clip = false)
                .then(borderModifier)
                .background(color = backgroundColor, shape = shape)
                .clip(shape = shape)
                .then(contentModifier),
            propagateMinConstraints = true,
        ) {
            // Because propagateMinConstraints is true, the content is measured at least as large
            // as the Box's minimum size.
            content()
        }
    }
}
