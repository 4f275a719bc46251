/*
 * Lays out a dialog body as a vertical stack: a 26dp top gap, the caller's content, then a section
 * filled with the theme background. That section holds optional clickable text and optional
 * secondary content, and ends with a 30dp bottom gap.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
internal fun DialogBody(
    content: @Composable () -> Unit,
    text: AnnotatedString? = null,
    onClick: () -> Unit,
    enabled: Boolean,
    secondaryContent: (@Composable () -> Unit)? = null,
) {
    Box {
        Column {
            Spacer(Modifier.height(26.dp))
            content()
            Column(modifier = Modifier.background(MaterialTheme.colors.background)) {
                // The gap depends on whether text is present: a null text gives 36dp before
                // secondaryContent, while a non-null text gives 26dp before the text.
                Spacer(Modifier.height(if (text == null) 36.dp else 26.dp))
                if (text != null) {
                    // onClick and enabled reach only this text, so they have no effect when text
                    // is null.
                    WarningDialogText(
                        text = text,
                        onClick = onClick,
                        enabled = enabled,
                        modifier = Modifier,
                    )
                }
                secondaryContent?.invoke()
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}
