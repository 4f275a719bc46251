/*
 * Holds text, modifier and color fixed at construction and forwards them to overlineText on each
 * invocation.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

private class OverlineTextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and changed parameters are never read, which is why the unused warning is
     * suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(composer: Composer, changed: Int) {
        overlineText(
            text = text,
            modifier = modifier,
            color = color
        )
    }

}
