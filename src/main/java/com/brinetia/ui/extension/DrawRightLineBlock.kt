/*
 * Draws a line down the right edge of the draw area, from the top-right corner to the bottom-right
 * corner.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal object DrawRightLineBlock : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.run {
            // The color is transparent and the stroke is 0 dp, which converts to 0 px at any
            // density.
            drawLine(
                color = Color.Transparent,
                start = Offset(size.width, 0f),
                end = Offset(size.width, size.height),
                strokeWidth = 0.dp.toPx()
            )
        }
    }
}
