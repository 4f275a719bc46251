/*
 * Builds remembered PressableButtonColors in two ways. One is a solid-color form from theme
 * defaults with no gradient or shadow. The other is a gradient form whose solid backgrounds turn
 * transparent wherever a gradient list is supplied. buttonPrimaryColors is the solid form with
 * every default.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.PersistentList

/**
 * Gives empty gradient lists, angle 0 and no shadow, so isShadowEnabled is false. shimmerColor
 * defaults to white when shimmer is on and to Color.Unspecified otherwise.
 */
@Composable
fun rememberPressableButtonColors(
  buttonColors: ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.colors.primary,
    contentColor = MaterialTheme.colors.onPrimary,
    disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
    disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
  ),
  elevatedButtonColors: ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = MaterialTheme.colors.primaryVariant,
    disabledBackgroundColor = MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
  ),
  shimmer: Boolean = true,
  shimmerColor: Color = if (shimmer) Color.White else Color.Unspecified
): PressableButtonColors {
  // remember has no keys, so the instance from the first composition is kept and later argument
  // values are not picked up.
  return remember {
    PressableButtonColors(
      gradientColors = emptyList(),
      disabledGradientColors = emptyList(),
      gradientAngle = 0f,
      buttonColors = buttonColors,
      elevatedButtonColors = elevatedButtonColors,
      shadowColor = null,
      shadowElevation = null,
      shimmer = shimmer,
      shimmerColor = shimmerColor
    )
  }
}

@Composable
fun rememberPressableButtonColors(
  gradientColors: PersistentList<Color>,
  disabledGradientColors: PersistentList<Color>,
  shadowColor: Color?,
  shadowElevation: Dp?
): PressableButtonColors {
  // Each background is transparent when its gradient list is non-empty and a theme color
  // otherwise. For example, empty gradientColors with two disabledGradientColors gives primary
  // when enabled and Transparent when disabled.
  val buttonColors = ButtonDefaults.buttonColors(
    backgroundColor = if (gradientColors.isEmpty()) {
      MaterialTheme.colors.primary
    } else {
      Color.Transparent
    },
    contentColor = MaterialTheme.colors.onPrimary,
    disabledBackgroundColor = if (disabledGradientColors.isEmpty()) {
      MaterialTheme.colors.primary.copy(alpha = 0.5f)
    } else {
      Color.Transparent
    },
    disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
  )
  // Only backgrounds are set here, so content colors fall back to ButtonDefaults.
  val elevatedButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = if (gradientColors.isEmpty()) {
      MaterialTheme.colors.primaryVariant
    } else {
      Color.Transparent
    },
    disabledBackgroundColor = if (disabledGradientColors.isEmpty()) {
      MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
    } else {
      Color.Transparent
    }
  )
  // Angle is fixed at 90 and shimmer at white; as in the other overload, this keyless remember
  // keeps the first instance.
  return remember {
    PressableButtonColors(
      gradientColors = gradientColors,
      disabledGradientColors = disabledGradientColors,
      gradientAngle = 90f,
      buttonColors = buttonColors,
      elevatedButtonColors = elevatedButtonColors,
      shadowColor = shadowColor,
      shadowElevation = shadowElevation,
      shimmer = true,
      shimmerColor = Color.White
    )
  }
}

/**
 * The primary (theme primary/onPrimary) colors a dialog's positive button uses.
 */
@Composable
fun buttonPrimaryColors(): PressableButtonColors = rememberPressableButtonColors()
