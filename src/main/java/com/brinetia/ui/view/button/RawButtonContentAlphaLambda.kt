/*
 * Sets the content alpha from a color state's alpha, then hands padding and content on to
 * RawButtonTextLambda.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
internal fun RawButtonContentAlphaLambda(
  colorState: State<Color>,
  padding: PaddingValues,
  content: @Composable (RowScope.() -> Unit)
) {
  // Reading colorState.value during composition makes this recompose when the color changes; for
  // example, a color with alpha 0.5 gives a content alpha of 0.5.
  CompositionLocalProvider(
    LocalContentAlpha provides colorState.value.alpha
  ) {
    RawButtonTextLambda(padding, content)
  }
}
