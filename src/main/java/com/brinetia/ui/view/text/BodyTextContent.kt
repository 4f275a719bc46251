package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Passes the text to bodyText with its default styling.
 */
@Composable
internal fun BodyTextContent(
    text: AnnotatedString
) = bodyText(
    text = text
)
