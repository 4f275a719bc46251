/*
 * Shows a dialog built from plain strings and preloaded image painters, with all state and actions
 * owned by the caller. A column puts an optional header image above a shaped panel filled with the
 * theme background. The panel stacks an icon title, a divider, a scrollable body and the
 * two-button row. The body string is parsed for annotations and turned into styled text before
 * display. Dismiss requests go to onDismiss, and each button calls its own callback.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImagePainter
import com.brinetia.ui.style.getTextTertiary
import com.brinetia.ui.text.AnnotatedTextBuilder
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.scroll.verticalScrollbar
import com.brinetia.ui.view.text.bodyText

@Composable
internal fun LiveopsDialogContent(
    title: String,
    body: String,
    primaryLabel: String,
    secondaryLabel: String,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    showImage: Boolean,
    headerPainter: AsyncImagePainter,
    shape: Shape,
    iconPainter: AsyncImagePainter,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column {
            // Only showImage decides whether the header is drawn; headerPainter must still be
            // passed when it is false.
            if (showImage) {
                LiveopsDialogHeaderImage(headerPainter = headerPainter)
            }
            Column(
                Modifier
                    .background(shape = shape, color = MaterialTheme.colors.background)
                    .padding(vertical = 20.dp)
            ) {
                LiveopsDialogTitle(iconPainter = iconPainter, title = title)
                BrinetiaDivider(Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 16.dp))
                // Remembered across recompositions, so the scroll position survives. It is shared
                // by the scrollbar and verticalScroll, so both follow one position.
                val scrollState: ScrollState = rememberScrollState()
                // weight(1f, fill = false) lets a long body shrink so the buttons below stay in
                // the dialog, but it never stretches a short body.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(horizontal = 6.dp)
                        .verticalScrollbar(
                            state = scrollState,
                            thumbFraction = 0.3f,
                            thumbColor = MaterialTheme.colors.getTextTertiary(),
                        )
                        .verticalScroll(scrollState)
                        .padding(horizontal = 18.dp)
                ) {
                    bodyText(AnnotatedTextBuilder.getAnnotatedString(AnnotatedTextBuilder.parseAnnotations(body)))
                }
                // The arguments are positional: primaryLabel labels the first button, which runs
                // onPrimaryClick, and secondaryLabel labels the second, which runs
                // onSecondaryClick.
                LiveopsDialogButtons(
                    primaryLabel,
                    onPrimaryClick,
                    onSecondaryClick,
                    secondaryLabel
                )
            }
        }
    }
}
