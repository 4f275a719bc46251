/*
 * Wraps Material Text in fixed typography styles, so callers pass only the text, a modifier and a
 * few overrides. h3Text and h4Text also take overflow; h5Text and bodyText do not. Headline4Text
 * forwards to h4Text with defaults. AppText is an object with an invoke operator, so it is called
 * like a function, and it adds maxLines. A colour left as Color.Unspecified lets Text take its
 * colour from the style or the surrounding content colour.
 */
package com.brinetia.ui.view.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// The app's text family: each one is a Text in one style of the theme's typography, with the
// parameters its callers pass (the *TextLambda classes beside it show the same forms).

@Composable
fun h3Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    style = MaterialTheme.typography.h3
)

/**
 * overflow defaults to Clip, so text too long for its space is cut without an ellipsis unless a
 * caller passes Ellipsis.
 */
@Composable
fun h4Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    style = MaterialTheme.typography.h4
)

/** h4Text under the name the milestone screen calls. */
@Composable
fun Headline4Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) = h4Text(text = text, modifier = modifier)

/**
 * Takes no overflow parameter, so Text's own default applies.
 */
@Composable
fun h5Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.h5
)

/**
 * LiveopsDialogContent shows its parsed body through this. With no maxLines, long text wraps in
 * full and the dialog's scroll column holds it.
 */
@Composable
fun bodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    style = MaterialTheme.typography.body1
)

/**
 * Uses the caption style. The parameter is named textAnnotated, so callers using named arguments
 * must use that name and not text.
 */
@Composable
fun smallText(
    textAnnotated: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) = Text(
    text = textAnnotated,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.caption
)

/**
 * Called as AppText(text, ...) for body text.
 */
object AppText {
    // maxLines defaults to Int.MAX_VALUE, so lines are unlimited unless a caller passes a smaller
    // count. overflow is not set, so Text's default applies when lines are cut.
    @Composable
    operator fun invoke(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        style = MaterialTheme.typography.body1
    )
}
