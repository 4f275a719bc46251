/*
 * Composable function object that renders its stored AnnotatedString through h4Text each time it
 * is invoked.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.h4Text

internal class SimpleDialogTextContent(
    val text: AnnotatedString,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        h4Text(
            text = text
        )
    }
}
