/*
 * Builds two radial gradient layers for a given size, one centered on the midpoint of the left
 * edge and one on the midpoint of the right edge. Both are stretched horizontally by the larger
 * side of the size.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.extension.GradientSpec.RadialGradient

/**
 * The first layer comes first in the list, so the layer drawer paints it last, on top, where it
 * blends over the blue-cyan layer in hard-light mode.
 */
internal object GradientBrushesProvider : (Size) -> List<GradientSpec> {
    /**
     * For a 200x100 size, the centers are (0,50) and (200,50) and scaleX is 200; the stops
     * alternate colors at 0, 0.1, 0.2 and 1.
     */
    override fun invoke(size: Size): List<GradientSpec> =
        listOf(
            RadialGradient(
                blendMode = BlendMode.Hardlight,
                colorStops =
                    listOf(
                        0.0f to Color.Black,
                        0.10f to Color.White,
                        0.20f to Color.Black,
                        1.0f to Color.White,
                    ),
                offset = size.toRect().centerLeft,
                scaleX = size.maxDimension,
            ),
            RadialGradient(
                colorStops =
                    listOf(
                        0.0f to Color.Blue,
                        0.10f to Color.Cyan,
                        0.20f to Color.Blue,
                        1.0f to Color.Cyan,
                    ),
                offset = size.toRect().centerRight,
                scaleX = size.maxDimension,
            ),
        )
}
