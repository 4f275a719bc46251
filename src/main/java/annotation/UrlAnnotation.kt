/*
 * Wraps the given text in a string annotation carrying the URL, tagged "legal" or "url" according
 * to isLegalUrl, and colours it with the palette's primary colour.
 */
package annotation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

import com.brinetia.ui.style.ColorPalette

/**
 * An annotation for a web URL
 */
data class UrlAnnotation(
    val url: String,
    override val start: Int,
    override val end: Int,
    private val isLegalUrl: Boolean,
) : AnnotationSpan {
    override fun appendTo(builder: AnnotatedString.Builder, original: AnnotatedString) {
        val tagValue = if (isLegalUrl) {
            "legal"
        } else {
            "url"
        }

        with(builder) {
            pushStringAnnotation(
                tag = tagValue,
                annotation = url,
            )

            withStyle(SpanStyle(color = ColorPalette.primary)) {
                append(original)
            }

            // Closes the annotation pushed above, so text appended later is not tagged with this
            // URL.
            pop()
        }
    }
}
