/*
 * Composable function object that stores a size, a painter, a description and an optional click
 * callback. It passes all four to showContentDrawable each time it is invoked.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

internal class ContentDrawableUpdate(
    val size: Float,
    val onClick: (() -> Unit)?,
    val painter: Painter,
    val contentDescription: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showContentDrawable(
            size = size,
            painter = painter,
            onClick = onClick,
            contentDescription = contentDescription
        )
    }
}
