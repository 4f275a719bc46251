/*
 * Builds the text row content for the positive ghost button, coloring the label from a shared
 * colour state.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * The state is read inside the returned lambda, so the colour is taken whenever that lambda
 * composes, not when this function runs.
 */
internal fun GhostPositiveButtonText(
    label: AnnotatedString,
    style: TextStyle,
    colorState: State<Color>,
): @Composable RowScope.() -> Unit = {
    androidx.compose.material.Text(
      text = label,
      color = colorState.readPositiveColor(),
      style = style,
    )
}
