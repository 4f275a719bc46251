/*
 * Defines a draw callback that strokes a line along the top edge of the drawing area.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private class DrawHorizontalLine : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The line runs from x 0 to the full width, at y 0.
        scope.drawLine(Color.Transparent, Offset(0f, 0f), Offset(scope.size.width, 0f), with(scope) { 0.dp.toPx() })
    }
}
