package annotation

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString

/**
 * Used to help get a tag annotation for Jetpack compose [AnnotatedString.Builder] text
 * @param id The identifier used to retreive definition by [androidx.compose.foundation.text.BasicText]
 */
data class ContentAnnotation(
    val id : String,
    override val start: Int,
    override val end : Int,
) : AnnotationSpan {
    override fun appendTo(builder: AnnotatedString.Builder, original : AnnotatedString) {
        // Only original's plain text is kept, as the placeholder's alternate text; its spans are
        // dropped.
        builder.appendInlineContent(id, original.toString())
    }
}
