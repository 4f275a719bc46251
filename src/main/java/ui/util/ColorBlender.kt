/*
 * Darkens Compose colors by mixing them toward black with ColorUtils; ratio 0 keeps the color, 1
 * gives black, and list blending uses 0.1.
 */
package ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

object ColorBlender {
    fun blendWithBlack(color: Color, ratio: Float): Color {
        return Color(
            ColorUtils.blendARGB(color.toArgb(), Color.Black.toArgb(), ratio)
        )
    }

    fun blendAllWithBlack(colors: List<Color>): List<Color> {
        return colors.map { blendWithBlack(it, .1f) }
    }
}
