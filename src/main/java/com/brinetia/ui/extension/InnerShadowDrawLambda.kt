package com.brinetia.ui.extension

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws an inner shadow on a [RoundedCornerShape]. The shape is filled with [color] on a new
 * layer, then an inset copy of the shape, shifted by [offsetX] and [offsetY], is erased from it
 * with a blur of [blurRadius], leaving a shadow along the edges.
 */
internal class InnerShadowDrawLambda(
    private val color: Color,
    private val blendMode: BlendMode,
    private val shape: RoundedCornerShape,
    private val strokeWidth: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        // Content goes first so the shadow layer is composited on top of it.
        drawContent()  // draw content including children
        val shapeRect = Rect(Offset.Zero, drawScope.size)

        val innerStrokePaint = Paint()
        innerStrokePaint.color = color
        innerStrokePaint.isAntiAlias = true
        innerStrokePaint.blendMode = blendMode

        // The layer takes this paint, so blendMode decides how the finished shadow mixes with the
        // content below.
        drawContext.canvas.saveLayer(shapeRect, innerStrokePaint)

        drawInnerShadowPath(
            canvas = drawContext.canvas,
            topLeft = shapeRect.topLeft,
            size = shapeRect.size,
            corners = shape.cornerRadiiOf(drawScope, shapeRect.size),
            paint = innerStrokePaint
        )

        // asFrameworkPaint exposes the Android Paint behind innerStrokePaint, so these settings
        // also apply to the second draw.
        val canvasPaint = innerStrokePaint.asFrameworkPaint()
        canvasPaint.isAntiAlias = true
        // DST_OUT removes layer pixels wherever the inset shape is drawn, hollowing the fill into
        // an edge band.
        canvasPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // BlurMaskFilter rejects a radius that is not positive, so a zero radius gives a sharp
        // edge instead.
        if (blurRadius.toPx() > 0F) {
            canvasPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }

        // With a 300px rect, a 10px stroke and zero offsets, this gives (5, 5, 295, 295).
        val insetRect = insetRect(
            shapeRect,
            strokeWidth.toPx(),
            offsetX.toPx(),
            offsetY.toPx()
        )

        // DST_OUT uses only source alpha, so opaque black erases completely.
        innerStrokePaint.color = Color.Black   // Opaque erased by using dstOut
        // Radii are recomputed for the smaller rect so percentage corners scale to it.
        drawInnerShadowPath(
            canvas = drawContext.canvas,
            topLeft = insetRect.topLeft,
            size = insetRect.size,
            corners = shape.cornerRadiiOf(drawScope, insetRect.size),
            paint = innerStrokePaint
        )
        // Composites the shadow layer onto the content and balances the saveLayer above.
        drawContext.canvas.restore()

        canvasPaint.isAntiAlias = false
        canvasPaint.xfermode = null
        canvasPaint.maskFilter = null
    }
}
