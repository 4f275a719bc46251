package com.brinetia.ui.view.text

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Shows [text] in the theme's error colour; shows nothing when it is null or blank.
 */
@Composable
fun BodyErrorText(
    text: AnnotatedString?,

    ) = text?.takeIf { it.isNotBlank() }?.let {
    // Reached only for non-blank text. Otherwise nothing is emitted.
    bodyText(
        text = it,
        color = MaterialTheme.colors.error,
    )
}
