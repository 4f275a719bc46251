/*
 * Wraps preview content in a Box painted with the theme background, filling all space unless
 * wrapContent is true.
 */
package com.brinetia.ui.view.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PreviewBackground(
    wrapContent: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // Fills the whole preview unless the content should keep its own size
    val defaultModifier = if (wrapContent) Modifier else Modifier.fillMaxSize()
    // Size comes before background, so the painted area matches the filled size.
    Box(
        modifier = Modifier.then(defaultModifier)
            .background(MaterialTheme.colors.background),
        content = content
    )
}
