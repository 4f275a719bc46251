package annotation;

import androidx.compose.ui.text.AnnotatedString;

/**
 * A span with a start and end range that can be written into an AnnotatedString builder.
 */
public interface AnnotationSpan {

    int getStart();

    int getEnd();

    /**
     * Writes this span into builder, using source as the text the start and end indexes refer to.
     */
    void appendTo(AnnotatedString.Builder builder, AnnotatedString source);
}
