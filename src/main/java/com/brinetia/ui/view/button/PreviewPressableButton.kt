/*
 * Builds preview content for PressableButton with a fixed "Install Game" label, a click that does
 * nothing, and a padded, 50 dp tall row on the theme background.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList

/**
 * The same colour list is converted twice and passed as both colour lists, together with the
 * optional background and 6 dp, to rememberPressableButtonColors. The enabled flag is passed
 * through, so one preview can show each state.
 */
internal fun PreviewPressableButtonContent(
    items: List<Color>,
    backgroundColor: Color?,
    enabled: Boolean,
): @Composable () -> Unit = {
    val modifier =
            Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(12.dp)
                    .height(50.dp)
    val string = AnnotatedString("Install Game")
    val colors =
            rememberPressableButtonColors(
                    items.toPersistentList(),
                    items.toPersistentList(),
                    backgroundColor,
                    6.dp,
            )
    PressableButton(
            {},
            modifier,
            string,
            colors = colors,
            enabled = enabled,
    )
}
