package annotation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

import com.brinetia.ui.style.ColorPalette

/**
 * Clickable text annotation, Colour is determined by the [ColorPalette]
 *
 * @param id A unique tag to retreive information on click.
 * @param start The start index of our tagged element.
 * @param end The end index of our tagged element.
 * @see AnnotatedString
 */
data class ClickableAnnotation(
    val id: String,
    override val start: Int,
    override val end: Int
) : AnnotationSpan {
    override fun appendTo(
        builder: AnnotatedString.Builder,
        original: AnnotatedString
    ) {
        builder.run {
            // Tagged "click" with id as the value, so a tap handler can find which annotation
            // covers the tapped offset.
            pushStringAnnotation(
                tag = "click",
                annotation = id
            )
            append(original)
            // start and end index the builder's whole text, so they match original only if the
            // builder was empty before this append.
            addStyle(
                style = SpanStyle(color = ColorPalette.primary),
                start = start,
                end = end,
            )
            pop()
        }
    }
}
