/*
 * Draws a Composable's content, then a rectangle whose colour and thickness grow with the
 * recompositions since the last reset. That count is a shared one-element counter minus a state
 * value that a delayed reset catches up.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.min

internal class HighlightContentDrawer(
    private val totalCompositions: Array<Long>,
    private val compositionsAtLastReset: MutableState<Long>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // This is the number of recompositions since the last reset. For example, a count of 5
        // against 2 at the last reset gives 3.
        val recompositionCount = totalCompositions[0] - compositionsAtLastReset.value
        // Zero-sized layouts and counts of zero or less are skipped, so nothing is drawn once a
        // reset has caught up.
        if (scope.size.minDimension > 0.0f && recompositionCount > 0) {
            // One recomposition gives a blue 1 px border and two give a green 2 dp border. From
            // three on, the width is the count in dp, so a count of 5 gives 5 dp.
            val (color, padding) = when (recompositionCount) {
                1L -> Color.Blue to 1f
                2L -> Color.Green to with(scope) { 2.dp.toPx() }
                else -> colorCodeByFrequency(recompositionCount) to with(scope) { recompositionCount.toInt().dp.toPx() }
            }

            // The rectangle is inset by half the width because the stroke is centred on its edge,
            // and this keeps the stroke inside the bounds.
            var topLeft = Offset(padding / 2, padding / 2)
            var size = Size(scope.size.width - padding, scope.size.height - padding)
            // A border too thick for the bounds is drawn as a solid fill instead.
            val shouldFill = padding * 2 > scope.size.minDimension

            if (shouldFill) topLeft = Offset.Zero
            if (shouldFill) size = scope.size
            val style: DrawStyle = if (shouldFill) Fill else Stroke(width = padding)

            scope.drawRect(SolidColor(color), topLeft, size, style = style)
        }
    }

    /**
     * Interpolates from translucent yellow toward translucent red and reaches red at count 101; a
     * count of 51 gives fraction 0.5.
     */
    private fun colorCodeByFrequency(count: Long): Color {
        return lerp(
            start = Color.Yellow.copy(alpha = 0.8f),
            stop = Color.Red.copy(alpha = 0.5f),
            fraction = min(1f, (count - 1) / 100f)
        )
    }
}
