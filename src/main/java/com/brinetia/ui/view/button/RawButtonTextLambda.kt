/*
 * Applies the theme's button text style, then passes padding and content unchanged to
 * RawButtonContentLambda.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

@Composable
internal fun RawButtonTextLambda(
  padding: PaddingValues,
  content: @Composable (RowScope.() -> Unit)
) {
  // Text inside content takes MaterialTheme.typography.button as its current style unless it sets
  // its own.
  ProvideTextStyle(value = MaterialTheme.typography.button) {
    RawButtonContentLambda(padding, content)
  }
}
