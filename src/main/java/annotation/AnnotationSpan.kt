package annotation

import androidx.compose.ui.text.AnnotatedString

/**
 * A span with a start and end range that can be written into an AnnotatedString builder.
 */
interface AnnotationSpan {

    val start: Int

    val end: Int

    /**
     * Writes this span into builder, using source as the text the start and end indexes refer to.
     */
    fun appendTo(builder: AnnotatedString.Builder, original: AnnotatedString)
}
