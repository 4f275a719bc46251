/*
 * Holds the geometry helpers behind InnerShadowDrawLambda, plus two previews that use it. The
 * lambda calls cornerRadiiOf to turn a RoundedCornerShape into pixel radii for a given size. It
 * calls drawInnerShadowPath once to fill the full bounds. It then uses insetRect to shrink and
 * shift those bounds, and calls drawInnerShadowPath again to erase the inner region, leaving a
 * band along the edges.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@Composable
fun PreviewInnerShadow() {
    val roundedCornerShape = RoundedCornerShape(20.dp)

    Box(
        modifier = Modifier
            .size(180.dp)
            .background(Color.Green),
        contentAlignment = Alignment.Center
    ) {

        // drawWithContent comes before clip and background, so its drawContent call paints the
        // clipped blue fill first and the inner shadow lands on top; the transparent Surface color
        // leaves only the modifier fill visible.
        Surface(
            content = {},
            modifier = Modifier
                .size(150.dp)
                .shadow(elevation = 6.dp, shape = roundedCornerShape)
                .drawWithContent(
                    InnerShadowDrawLambda(
                        color = Color.Cyan,
                        shape = roundedCornerShape,
                        strokeWidth = 5.dp,
                        offsetX = 0.dp,
                        offsetY = 0.dp,
                        blurRadius = 5.dp,
                        blendMode = BlendMode.SrcOver,
                    )
                )
                .clip(roundedCornerShape)
                .background(Color.Blue),
            color = Color.Transparent
        )

    }
}

@Composable
fun PreviewRoundedCornerInnerShadow() {

    // Uneven corners show that each corner radius reaches the path separately.
    val roundedCornerShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 20.dp,
        bottomStart = 20.dp,
        bottomEnd = 0.dp,
    )

    Box(
        modifier = Modifier
            .size(180.dp)
            .background(Color.Green),
        contentAlignment = Alignment.Center
    ) {

        // Multiply blends the gray shadow layer with the gradient beneath instead of covering it.
        Surface(
            content = {},
            modifier = Modifier
                .size(150.dp)
                .shadow(elevation = 6.dp, shape = roundedCornerShape)
                .drawWithContent(
                    InnerShadowDrawLambda(
                        color = Color.DarkGray,
                        shape = roundedCornerShape,
                        strokeWidth = 5.dp,
                        offsetX = 0.dp,
                        offsetY = 0.dp,
                        blurRadius = 5.dp,
                        blendMode = BlendMode.Multiply,
                    )
                )
                .clip(roundedCornerShape)
                .drawGradientBehind(
                    colors = listOf(
                        Color.Red,
                        Color.Blue
                    ),
                    angleInDegrees = 135f
                ),
            color = Color.Transparent
        )
    }
}

/**
 * Fills or erases a rounded rectangle whose four corners may differ, depending on the paint. The
 * lambda passes the full bounds with its color, then the inset bounds with a DST_OUT paint.
 */
internal fun drawInnerShadowPath(
    canvas: Canvas,
    topLeft: Offset,
    size: Size,
    corners: CornerPixels,
    paint: Paint
) {
    val path = Path().apply {
        addRoundRect(
            RoundRect(
                Rect(topLeft, size),
                topLeft = corners.topStart,
                topRight = corners.topEnd,
                bottomLeft = corners.bottomStart,
                bottomRight = corners.bottomEnd,
            )
        )
    }
    canvas.drawPath(path, paint)
}

/**
 * Each corner becomes a circular radius with equal x and y, resolved against size. A percent-based
 * corner therefore shrinks when insetRect.size is passed for the inner rectangle.
 */
internal fun RoundedCornerShape.cornerRadiiOf(density: Density, size: Size) = CornerPixels(
    topStart = CornerRadius(topStart.toPx(size, density), topStart.toPx(size, density)),
    topEnd = CornerRadius(topEnd.toPx(size, density), topEnd.toPx(size, density)),
    bottomStart = CornerRadius(bottomStart.toPx(size, density), bottomStart.toPx(size, density)),
    bottomEnd = CornerRadius(bottomEnd.toPx(size, density), bottomEnd.toPx(size, density)),
)

/**
 * This displaces the edges of a rectangle:
 * - added onto the left or right edge of the rectangle depending on the [offsetX] value
 * - added onto the top or bottom edge of the rectangle depending on the [offsetY] value
 *
 * The rectangle is first inset by half of the [strokeWidth] value on all sides.
 */
internal fun insetRect(rect: Rect, strokeWidth: Float, offsetX: Float, offsetY: Float): Rect {
    // For rect 0,0,100,100 with strokeWidth 10, offsetX 4 and offsetY -3: left is 0+5+4=9, top is
    // 0+5=5, right is 100-5=95 and bottom is 100-5-3=92. Each nonzero offset moves one edge
    // inward, so the rectangle shrinks rather than translates.
    return Rect(
        left = rect.left + (strokeWidth / 2F) + if (offsetX > 0F) offsetX else 0F,
        top = rect.top + (strokeWidth / 2F) + if (offsetY > 0F) offsetY else 0F,
        right = rect.right - (strokeWidth / 2F) + if (offsetX < 0F) offsetX else 0F,
        bottom = rect.bottom - (strokeWidth / 2F) + if (offsetY < 0F) offsetY else 0F
    )
}
