/*
 * Holds text, modifier, color, alignment, overflow and wrapping choices fixed at construction, and
 * forwards all of them to smallEmphasisText on each invocation.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The textAlign value may be null, and it is passed through unchanged.
 */
private class SmallEmphasisTextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val textAlign: TextAlign?,
    val overflow: TextOverflow,
    val softWrap: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and changed parameters are never read, which is why the unused warning is
     * suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(composer: Composer, changed: Int) {
        smallEmphasisText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap
        )
    }

}
