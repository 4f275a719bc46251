/*
 * Describes a radial or linear gradient as data and turns it into a Brush through toBrush. Both
 * kinds use color stops when any are given and the plain colors list otherwise; blendMode and
 * scale are carried for callers, as toBrush reads neither.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.brush.LinearGradientBrush

sealed class GradientSpec {
    abstract val blendMode: BlendMode
    /**
     * Only RadialGradient can override scale from its constructor; LinearGradient keeps 1.
     */
    open val scaleX: Float = 1.0f
    open val scaleY: Float = 1.0f

    abstract fun toBrush(): Brush

    data class RadialGradient(
        override val blendMode: BlendMode = DrawScope.DefaultBlendMode,
        val colors: List<Color> = emptyList(),
        val colorStops: List<Pair<Float, Color>> = emptyList(),
        val offset: Offset = Offset.Unspecified,
        val radius: Float = Float.POSITIVE_INFINITY,
        override val scaleX: Float = 1.0f,
        override val scaleY: Float = 1.0f,
    ) : GradientSpec() {
        override fun toBrush(): Brush =
            if (colorStops.isNotEmpty()) {
                // The spread turns the stop pairs into the vararg form of the stop-taking
                // overload.
                Brush.radialGradient(*colorStops.toTypedArray(), center = offset, radius = radius)
            } else {
                Brush.radialGradient(colors, center = offset, radius = radius)
            }
    }

    data class LinearGradient(
        override val blendMode: BlendMode,
        val colors: List<Color>,
        val colorStops: List<Pair<Float, Color>>,
        val angleInDegrees: Float = 135f,
    ) : GradientSpec() {
        /**
         * Builds a stop-only gradient with an empty colors list, so toBrush relies entirely on
         * colorStops.
         */
        constructor(
            blendMode: BlendMode,
            colorStops: List<Pair<Float, Color>>,
        ) : this(
            blendMode = blendMode,
            colors = emptyList(),
            colorStops = colorStops,
        )

        override fun toBrush(): Brush =
            if (colorStops.isNotEmpty()) {
                // Pairs are split into parallel lists, index i of colors matching index i of
                // stops.
                LinearGradientBrush(
                    colors = colorStops.map { it.second },
                    stops = colorStops.map { it.first },
                    angle = angleInDegrees,
                )
            } else {
                LinearGradientBrush(colors = colors, angle = angleInDegrees)
            }
    }
}
