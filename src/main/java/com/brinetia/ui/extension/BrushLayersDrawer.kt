/*
 * Paints a stack of gradient layers, each as a rectangle filling the whole draw area, asking the
 * provider for specs at the current size every time it runs. Each spec is turned into a brush and
 * drawn with its own blend mode, scaled about the center when its scale differs from one.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

internal class BrushLayersDrawer(
    private val brushesProvider: (Size) -> List<GradientSpec>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val specs = brushesProvider(scope.size)
        // Drawn last to first so the first spec ends up on top
        specs.asReversed().forEach { gradientSpec ->
            val brush = gradientSpec.toBrush()

            // Only an exact 1f on both axes skips the transform; for example, scaleX 2f with
            // scaleY 1f stretches the rectangle to twice the width around the center.
            if (gradientSpec.scaleX != 1f || gradientSpec.scaleY != 1f) {
                val scaleX = gradientSpec.scaleX
                val scaleY = gradientSpec.scaleY
                val pivot = scope.center
                scope.withTransform(
                    transformBlock = { scale(scaleX = scaleX, scaleY = scaleY, pivot = pivot) },
                    drawBlock = {
                        drawRect(
                            brush = brush,
                            blendMode = gradientSpec.blendMode,
                        )
                    },
                )
            } else {
                scope.drawRect(
                    brush = brush,
                    blendMode = gradientSpec.blendMode,
                )
            }
        }
    }
}
