package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/**
 * Composable content that calls h5Text with the captured text, modifier, color and alignment.
 */
private class AlignedTextLambda2(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val textAlign: TextAlign?,
) : Function2<Composer, Int, Unit> {
    /**
     * Neither parameter is read; only captured values are used.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(p1: Composer, p2: Int) {
        h5Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign
        )
    }

}
