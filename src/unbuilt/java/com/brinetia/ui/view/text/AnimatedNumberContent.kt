package com.brinetia.ui.view.text

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.brinetia.ui.text.AnnotatedTextBuilder
import app.format.NumberFormatter

/**
 * Shows [number], formatted into [stringRes] when one is given, otherwise on its own.
 */
@Composable
internal fun AnimatedNumberContent(
    number: Int,
    @StringRes stringRes: Int?,
    style: TextStyle,
    inlineTextContent: Map<String, InlineTextContent>
) {
    // With a string resource, the number goes through formatNumber and into that resource. Without
    // one, formatInt alone gives the text.
    val text = if (stringRes != null) {
        AnnotatedTextBuilder.getAnnotatedStringRes(
            stringRes,
            NumberFormatter.formatNumber(number)
        )
    } else {
        AnnotatedString(NumberFormatter.formatInt(number))
    }
    // inlineTextContent supplies the content for any inline placeholders the text holds.
    Text(
        text = text,
        inlineContent = inlineTextContent,
        style = style
    )
}
