/*
 * Shows an annotated label as button text in a row, colored by the content color that the wrapped
 * button colors give for the enabled flag.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.AppText

private class PressableButtonLabel(
    private val text: AnnotatedString,
    private val buttonColors: PressableButtonColors,
    private val enabled: Boolean,
) : @Composable (RowScope.() -> Unit) {

    /**
     * The color State is read during composition, so a change to it recolors the text.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        AppText.buttonText(
            text = text,
            color = buttonColors.buttonColors
                .contentColor(enabled).value,
        )
    }
}
