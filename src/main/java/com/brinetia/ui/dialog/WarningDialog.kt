/*
 * Builds a rounded warning dialog card in Compose, with a title, a divider, a body the caller
 * supplies and an optional action button aligned to the end. The AnnotatedString overload puts its
 * title into WarningDialogTitle (a cancel icon tinted with the theme's error colour, then the
 * text) and hands it to the slot-based overload, which does all of the layout. The button
 * composable turns the plain click callback into the suspend callback that PressableButton takes.
 * The enabled flag defaults to false and is passed straight through to the button.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.button.rememberPressableButtonColors
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.text.h4Text

@Composable
fun WarningDialog(
    title: AnnotatedString,
    text: AnnotatedString? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The title is wrapped in a composable lambda so it can be passed to the slot-based overload
    // as its title slot.
    val titleText: @Composable () -> Unit = {
        WarningDialogTitle(title)
    }

    WarningDialog(
        titleContent = titleText,
        text = text,
        onClick = onClick,
        enabled = enabled,
        content = content
    )
}

@Composable
fun WarningDialog(
    titleContent: @Composable () -> Unit,
    text: AnnotatedString? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clip comes before background so the background is painted inside the 16dp rounded corners.
    // In the reverse order the background would fill the square bounds.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied before verticalScroll, so the 24dp inset lies outside the scrolling
        // area and does not scroll away with long content.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            titleContent()
            Spacer(modifier = Modifier.height(8.dp))
            BrinetiaDivider()
            Spacer(modifier = Modifier.height(16.dp))
            content()
            // The row is laid out with its 32dp top padding even when text is null and no button
            // is drawn, so that gap below the content stays either way.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is only shown when a label is given
                text?.let { nonNullText ->
                    WarningDialogPressableButton(
                        text = nonNullText,
                        enabled = enabled,
                        modifier = Modifier.height(50.dp),
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Composable
fun WarningDialogPressableButton(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val colors = rememberPressableButtonColors()
    // Keying remember on onClick keeps one suspend wrapper across recompositions and builds a new
    // one only when the callback changes.
    val onPress: suspend () -> Unit = remember(onClick) { suspend { onClick() } }
    PressableButton(
        onClick = onPress,
        text = text,
        enabled = enabled,
        modifier = modifier,
        colors = colors
    )
}

@Preview
@Composable
fun WarningDialogPreview() {
    // The preview passes no enabled value, so its Ok button is shown with enabled false.
    WarningDialog(
        titleContent = SimpleDialogComposables.previewTitle,
        text = AnnotatedString("Ok"),
        content = SimpleDialogComposables.previewBody
    )
}

@Composable
fun WarningDialogTitle(title: AnnotatedString) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // alone gives the meaning.
        Image(
            imageVector = Icons.Default.Cancel,
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.error)
        )
        h4Text(title)
    }
}
