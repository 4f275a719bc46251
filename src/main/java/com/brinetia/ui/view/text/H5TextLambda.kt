/*
 * Holds text, modifier, color and alignment fixed at construction, and on each invocation passes
 * them unchanged to h5Text.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/**
 * Every call renders the same captured values.
 */
private class H5TextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val textAlign: TextAlign?,
) : @Composable () -> Unit {
    /**
     * Only captured values are used.
     */
    @Composable
    override fun invoke() {
        h5Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign
        )
    }

}
