/*
 * Holds h6Text arguments fixed at construction, including a non-null font weight, a line limit and
 * an inline-content map. Calling invoke forwards them and ignores the composer and change flags.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableMap

private class H6TextLambda(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val fontWeight: FontWeight,
    val textAlign: TextAlign?,
    val maxLines: Int,
    val inlineContent: ImmutableMap<String, InlineTextContent>,
) : Function2<Composer, Int, Unit> {
    /**
     * The suppression covers composer and changed, which invoke takes but never reads.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(composer: Composer, changed: Int) {
        // The inlineContent map is immutable, so the same entries reach h6Text on every call.
        h6Text(
            text = text,
            modifier = modifier,
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = maxLines,
            inlineContent = inlineContent
        )
    }

}
