package com.brinetia.ui.text

import android.graphics.Typeface
import android.text.Annotation
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * A text as the server sends it, in simple HTML.
 */
class TextSource(val text: String)

/**
 * Null reads as an empty text.
 */
fun String?.toTextSource() = TextSource(this.orEmpty())

/**
 * The text with its tags read by Android's HTML parser: bold, italic and underline become span
 * styles and links URL annotations, through the same conversion as annotated resources.
 */
@Composable
fun TextSource.getAnnotatedTextFromHtml(): AnnotatedString {
    val html = SpannableStringBuilder(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    html.getSpans(0, html.length, Any::class.java).forEach { span ->
        val annotations = when (span) {
            is StyleSpan -> listOfNotNull(
                Annotation("style", "bold").takeIf { span.style and Typeface.BOLD != 0 },
                Annotation("style", "italic").takeIf { span.style and Typeface.ITALIC != 0 },
            )
            is UnderlineSpan -> listOf(Annotation("style", "underline"))
            is URLSpan -> listOf(Annotation("url", span.url))
            else -> emptyList()
        }
        annotations.forEach {
            html.setSpan(it, html.getSpanStart(span), html.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return getAnnotatedString(html)
}
