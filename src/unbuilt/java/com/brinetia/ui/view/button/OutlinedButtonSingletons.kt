/*
 * Holds shared composable objects for an OutlinedButton preview. One is a "Yes" label drawn in the
 * theme's disabled text color. The other is an 80 by 40 dp button that shows that label and uses a
 * no-op click.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.getTextDisabled
import com.brinetia.ui.view.text.buttonText

internal object OutlinedButtonSingletons {
    private object OutlinedButtonYesLabel : @Composable RowScope.() -> Unit {
        @Composable
        override fun RowScope.invoke() {
            // The color is read from MaterialTheme.colors during composition, so it follows
            // whichever theme is active.
            buttonText(
                text = AnnotatedString("Yes"),
                color = getTextDisabled(MaterialTheme.colors)
            )
        }
    }

    private object OutlinedButtonPreview : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            OutlinedButton(
                modifier = Modifier.size(80.dp, 40.dp),
                onClick = EmptyAction,
                content = OutlinedButtonYesLabel,
            )
        }
    }

    /**
     * Each of these properties returns the same object on every access.
     */
    val yesLabelLambda: @Composable RowScope.() -> Unit = OutlinedButtonYesLabel

    val previewLambda: @Composable () -> Unit = OutlinedButtonPreview
}
