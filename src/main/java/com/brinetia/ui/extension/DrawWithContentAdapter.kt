/*
 * Draws the element's own content first and then runs the draw lambda, so whatever the lambda
 * paints lands on top of that content.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class DrawWithContentAdapter(
    private val onDraw: ContentDrawScope.() -> Unit
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.run {
            drawContent()
            onDraw()
        }
    }
}
