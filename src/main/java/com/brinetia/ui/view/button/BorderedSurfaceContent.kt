package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Fixes surface arguments at construction and passes them unchanged to Surface. A null
 * border goes through as is; unlike StyledButtonContent, contentColor is never null.
 */
internal class BorderedSurfaceContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val border: BorderStroke?,
    private val elevation: Dp,
    private val contentModifier: Modifier,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = modifier,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            border = border,
            elevation = elevation,
            contentModifier = contentModifier,
            content = content,
        )
    }
}
