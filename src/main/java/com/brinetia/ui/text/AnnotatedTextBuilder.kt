package com.brinetia.ui.text

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.getTextBrand
import annotation.AnnotationSpan
import annotation.ClickableAnnotation
import annotation.ContentAnnotation
import annotation.UrlAnnotation

/**
 * Double quotes, spaces and angle brackets are not allowed, so a value match stops at its closing
 * quote and cannot run into the next tag.
 */
private const val REGEX_ALLOWED_ATTRS = "[\\w.,/~!@#\$%&*()\\-_=+?;:'\\[\\]]"

/**
 * Builds an AnnotatedString retrieved from a given [resId], normally from R.string, replacing
 * parameters inside it, if any, with the additional arguments.
 * @param resId the string id of the text to load the spans from
 * @param formatArgs a vararg of parameters to replace in the resource. The parameters should be
 *             written in the resource text as <annotation arg="index">text</annotation> where
 *             "index" is integer index of an argument in the [formatArgs] vararg, and "text" is a
 *             kotlin format. It can use regular strings in the args array, or it can use
 *             formatted strings. For example, the text might
 *             be "<annotation arg=0 style=bold>%d</annotation>"
 */
@Composable
fun getAnnotatedStringRes(
    @StringRes resId: Int,
    vararg formatArgs: Any?
): AnnotatedString {
    // getText keeps the resource's annotation spans, which getString would drop.
    return getAnnotatedString(LocalContext.current.getText(resId), *formatArgs)
}

/**
 * Builds an AnnotatedString from a given [text] replacing parameters inside it,
 * if any, with the additional arguments.
 * @param text the text to load the spans from
 * @param formatArgs a vararg of parameters to replace in the resource. The parameters should be
 *             written in the resource text as <annotation arg="index">text</annotation> where
 *             "index" is integer index of an argument in the [formatArgs] vararg, and "text" is a
 *             kotlin format. It can use regular strings in the args array, or it can use
 *             formatted strings. For example, the text might
 *             be "<annotation arg=0 style=bold>%d</annotation>"
 */
@Composable
fun getAnnotatedString(
    text: CharSequence,
    vararg formatArgs: Any?
): AnnotatedString {
    val argText = SpannableStringBuilder(text)
    // The annotated text is used as the format pattern, e.g. "%d" with argument 5 becomes "5". An
    // arg value that is not an integer, or is out of range for formatArgs, throws.
    argText.getSpans(0, argText.length, Annotation::class.java).forEach {
        if (it.key == "arg") {
            val start = argText.getSpanStart(it)
            val end = argText.getSpanEnd(it)
            val toReplace = formatArgs[it.value.toInt()]
            val replacementText = argText.subSequence(start, end).toString()
            val replaced = String.format(replacementText, toReplace)
            // SpannableStringBuilder moves the offsets of later spans when the length changes, and
            // start and end are read again for each span.
            argText.replace(start, end, replaced)
        }
    }

    val spanStyles = ArrayList<AnnotatedString.Range<SpanStyle>>()
    val annotations = ArrayList<AnnotationSpan>()
    // Spans are read again so the offsets match the text after replacement.
    argText.getSpans(0, argText.length, Annotation::class.java).forEach {
        val start = argText.getSpanStart(it)
        val end = argText.getSpanEnd(it)
        when (it.key) {
            "color" -> {
                val color = when (it.value) {
                    "primary" -> MaterialTheme.colors.primary
                    "onBackground" -> MaterialTheme.colors.onBackground
                    "onPrimary" -> MaterialTheme.colors.onPrimary
                    "error" -> MaterialTheme.colors.error
                    "alert" -> BrinetiaColors.successGreen
                    "primary_blue" -> BrinetiaColors.secondaryAccent
                    "onDark" -> MaterialTheme.colors.getTextBrand()
                    else -> null
                }
                // Unknown color names add no style.
                color?.also {
                    spanStyles.add(AnnotatedString.Range(SpanStyle(color = it), start, end))
                }
            }
            "style", "weight", "typography" -> {
                val typographySpan = when (it.value) {
                    "h1" -> MaterialTheme.typography.h1.toSpanStyle()
                    "h2" -> MaterialTheme.typography.h2.toSpanStyle()
                    "h3" -> MaterialTheme.typography.h3.toSpanStyle()
                    "h4" -> MaterialTheme.typography.h4.toSpanStyle()
                    "h5" -> MaterialTheme.typography.h5.toSpanStyle()
                    "body1" -> MaterialTheme.typography.body1.toSpanStyle()
                    "body2" -> MaterialTheme.typography.body2.toSpanStyle()
                    "subtitle1" -> MaterialTheme.typography.subtitle1.toSpanStyle()
                    "subtitle2" -> MaterialTheme.typography.subtitle2.toSpanStyle()
                    "button" -> MaterialTheme.typography.button.toSpanStyle()
                    "overline" -> MaterialTheme.typography.overline.toSpanStyle()
                    "italic" -> SpanStyle(fontStyle = FontStyle.Italic)
                    "medium" -> SpanStyle(fontWeight = FontWeight.Medium)
                    "bold" -> SpanStyle(fontWeight = FontWeight.Bold)
                    "normal" -> SpanStyle(fontWeight = FontWeight.Normal)
                    "underline" -> SpanStyle(textDecoration = TextDecoration.Underline)
                    else -> null
                }
                typographySpan?.also { span ->
                    spanStyles.add(AnnotatedString.Range(span, start, end))
                }
            }
            "click" -> annotations.add(ClickableAnnotation(it.value, start, end))
            "content" -> annotations.add(ContentAnnotation(it.value, start, end))
            "url" -> annotations.add(UrlAnnotation(it.value, start, end, false))
            "legal" -> annotations.add(UrlAnnotation(it.value, start, end, true))
        }
    }

    // Styles are set once on the base string. Each annotation is then applied by rebuilding the
    // string around its range.
    val baseString = AnnotatedString(argText.toString(), spanStyles)
    return annotations.fold(baseString) { current, span ->
        buildAnnotatedString {
            // Offsets from argText stay valid across the fold only if appendTo appends the same
            // number of characters as the slice it receives.
            append(current.subSequence(startIndex = 0, endIndex = span.start))
            span.appendTo(this, current.subSequence(startIndex = span.start, endIndex = span.end))
            append(current.subSequence(startIndex = span.end, endIndex = current.length))
        }
    }
}


/**
 * Turns raw <annotation> tags into Annotation spans on the text with the tags removed.
 */
fun parseAnnotations(text: String): SpannableStringBuilder {
    /**
     *  Anotations can be nested, meaning that this can happen here: <annotation attr1="value1" attr2="value2"><annotation attr1="value2">This goes to most deep</annotation></annotation>
     */
    var newText = text
    var spans = emptyList<Pair<Annotation, IntRange>>().toMutableList()
    // Content may not contain angle brackets, so each pass matches only the innermost tags. Nested
    // tags are removed one level per loop.
    while (Regex("<annotation ((?:\\w*=\"" + REGEX_ALLOWED_ATTRS + "*\" ?)+)>([^<>]*)</annotation>").containsMatchIn(newText)) {
        fun getAnnotationsAndReplace(regex: Regex): MutableList<Pair<Annotation, IntRange>> {
            // findAll runs on the text as it was when this call started, so match positions can be
            // stale. indexOf looks up each tag in the current text instead.
            return regex.findAll(newText).flatMap { matchResult ->
                val (toReplace, attrs, actualValue) = matchResult.groupValues
                val indexOfAnnotation = newText.indexOf(toReplace)
                val annotations = attrs.split(" ").map {
                    val (attrName, attrValue) = it.split("=", limit = 2)
                    val value = attrValue.removeSurrounding("\"")
                    // The range end is the exclusive end given to setSpan. For a tag at 0 with
                    // content "hi" the range is 0..2.
                    return@map Pair(Annotation(attrName, value), IntRange(start = indexOfAnnotation, endInclusive = indexOfAnnotation + actualValue.length))
                }
                newText = newText.replaceRange(indexOfAnnotation, indexOfAnnotation + toReplace.length, actualValue)

                // now the indexes of some annotations are wrong!!, fix them before next iteration

                // This equals the length of the opening tag, e.g. 18 for <annotation b="y">. Spans
                // from earlier passes inside the tag move left by this amount so inner spans stay on
                // their text; spans after the tag move left by the length of both tags.
                val diff = toReplace.indexOf('>') + 1
                spans = spans.map {
                    if (it.second.first > indexOfAnnotation) {
                        val shift = if (it.second.first >= indexOfAnnotation + toReplace.length) toReplace.length - actualValue.length else diff
                        return@map it.copy(second = IntRange(start = it.second.first - shift, endInclusive = it.second.last - shift))
                    }
                    return@map it
                }.toMutableList()

                return@flatMap annotations
            }.toMutableList()
        }
        val parsedSpans = getAnnotationsAndReplace(Regex("<annotation ((?:\\w*=\"$REGEX_ALLOWED_ATTRS*\" ?)+)>([^<>]*)</annotation>"))
        spans.addAll(parsedSpans)
    }
    return SpannableStringBuilder(newText).apply {
        spans.forEach {
            setSpan(it.first, it.second.first, it.second.last, Spannable.SPAN_POINT_POINT)
        }
    }
}

/**
 * The builders above, under the object name most callers use.
 */
object AnnotatedTextBuilder {
    @Composable
    fun getAnnotatedStringRes(@StringRes resId: Int, vararg formatArgs: Any?): AnnotatedString =
        com.brinetia.ui.text.getAnnotatedStringRes(resId, *formatArgs)

    @Composable
    fun getAnnotatedString(text: CharSequence, vararg formatArgs: Any?): AnnotatedString =
        com.brinetia.ui.text.getAnnotatedString(text, *formatArgs)

    fun parseAnnotations(text: String): SpannableStringBuilder =
        com.brinetia.ui.text.parseAnnotations(text)
}
