/*
 * Fills the draw area with a linear gradient, shaped by a given outline, as a function object
 * usable wherever a DrawScope lambda is expected.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.brush.LinearGradientBrush

class DrawGradientBehindLambda(
    val colors: List<Color>,
    val angleInDegrees: Float,
    val shape: Shape,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val brush = LinearGradientBrush(colors = colors, angle = angleInDegrees)

        // RectangleShape takes a plain rect fill; other shapes get an outline built from the scope
        // size and layout direction.
        if (shape == RectangleShape) scope.drawRect(
            brush = brush, size = scope.size
        )
        else {
            scope.drawOutline(
                outline = shape.createOutline(scope.size, scope.layoutDirection, scope), brush = brush
            )
        }
    }
}
