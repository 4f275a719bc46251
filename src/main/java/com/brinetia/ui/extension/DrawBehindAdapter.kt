/*
 * Adapts a receiver-style draw lambda into a plain function that takes the draw scope as its
 * argument.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBehindAdapter(
    private val onDraw: DrawScope.() -> Unit
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        onDraw.invoke(scope)
    }
}
