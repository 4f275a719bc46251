/*
 * Builds modifiers that paint a gradient behind content by handing DrawGradientBehindLambda to
 * Compose's drawBehind. The public path always uses RectangleShape. gradientBackground adds the
 * drawing only when colors is non-empty, while drawGradientBehind always adds it.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

fun Modifier.gradientBackground(colors: List<Color>, angleInDegrees: Float): Modifier {
    // An empty colors list chains a bare Modifier, so nothing extra is drawn.
    return this.then(
        if (colors.isNotEmpty()) {
            Modifier.drawGradientBehind(colors, angleInDegrees)
        } else {
            Modifier
        }
    )
}

fun Modifier.drawGradientBehind(colors: List<Color>, angleInDegrees: Float): Modifier {
    return this.drawBehind(
        shape = RectangleShape,
        colors = colors,
        angleInDegrees = angleInDegrees
    )
}

/**
 * This overload shares Compose's drawBehind name but takes shape, colors and angle, and its
 * parameter list is what selects it.
 */
private fun Modifier.drawBehind(
    shape: Shape,
    colors: List<Color>,
    angleInDegrees: Float,
) = this.then(Modifier.drawBehind(
    DrawGradientBehindLambda(colors, angleInDegrees, shape)
))

@Preview(showBackground = true)
@Composable
fun GradientPreview() {
    // Passes CircleShape straight to the lambda, a shape the public modifiers do not expose.
    Box(
        modifier = Modifier
            .size(200.dp)
            .drawBehind(
                DrawGradientBehindLambda(
                    colors = listOf(
                        Color(0xFFFBDC78),
                        Color(0xFFFF9701)
                    ),
                    angleInDegrees = 180f,
                    shape = CircleShape,
                )
            )
    )
}
