/*
 * Holds the colors a pressable button draws with and picks its shadow and gradient colors from the
 * enabled and pressed state.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.util.ColorBlender

data class PressableButtonColors(
  private val gradientColors: List<Color>,
  private val disabledGradientColors: List<Color>,
  val gradientAngle: Float,
  val buttonColors: ButtonColors,
  val elevatedButtonColors: ButtonColors,
  private val shadowColor: Color?,
  val shadowElevation: Dp?,
  val shimmer: Boolean,
  val shimmerColor: Color
) {

  /**
   * Both a shadow color and an elevation are needed for a shadow.
   */
  fun isShadowEnabled(): Boolean = shadowColor != null && shadowElevation != null

  /**
   * Gives the shadow color only while pressed; unpressed always yields null, even when
   * isShadowEnabled is true.
   */
  fun selectShadowColor(pressed: Boolean): Color? {
    return if (pressed) shadowColor else null
  }

  /**
   * Enabled picks which gradient list is used; pressed then replaces that list with the result of
   * ColorBlender.blendAllWithBlack.
   */
  fun selectGradientColors(enabled: Boolean, pressed: Boolean): List<Color> {
    var colors = if (enabled) gradientColors else disabledGradientColors
    if (pressed) {
      colors = ColorBlender.blendAllWithBlack(colors)
    }
    return colors
  }
}
