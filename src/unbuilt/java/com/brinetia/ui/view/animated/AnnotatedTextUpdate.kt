/*
 * Composable function object that shows the stored annotated text through showContentTitle,
 * forwarding the optional click callback.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal class AnnotatedTextUpdate(
    val text: AnnotatedString,
    val onClick: (() -> Unit)?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        text.showContentTitle(onClick = onClick)
    }
}
