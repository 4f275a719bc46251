/*
 * Composable function object passing its stored text to WarningDialogTitle as title when invoked.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal class WarningDialogTitleContent(
    val text: AnnotatedString,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WarningDialogTitle(
            title = text,
        )
    }
}
