/*
 * Draws a dialog card with rounded corners and vertical scrolling, holding a title, a divider,
 * caller content and an optional row of buttons. The overload that takes an AnnotatedString title
 * wraps it in h4Text and hands everything to the slot-based overload, which does all of the
 * layout. The slot-based overload picks the button layout from which texts are non-null.
 * NegativeDialogGhostButton and PositiveDialogPressableButton draw each button inside that row.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.button.buttonPrimaryColors
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.text.h4Text

@Composable
fun SimpleDialog(
    title: AnnotatedString,
    positiveText: AnnotatedString? = null,
    positiveClick: () -> Unit = {},
    negativeText: AnnotatedString? = null,
    negativeClick: () -> Unit = {},
    positiveButtonEnabled: Boolean = false,
    content: @Composable () -> Unit,
) {

    SimpleDialog(
        titleContent = {
            h4Text(title)
        },
        positiveText = positiveText,
        positiveClick = positiveClick,
        negativeText = negativeText,
        negativeClick = negativeClick,
        positiveButtonEnabled = positiveButtonEnabled,
        content = content
    )
}

/**
 * positiveButtonEnabled defaults to false, so the positive button stays disabled unless the caller
 * passes true.
 */
@Composable
fun SimpleDialog(
    titleContent: @Composable () -> Unit,
    positiveText: AnnotatedString? = null,
    positiveClick: () -> Unit = {},
    negativeText: AnnotatedString? = null,
    negativeClick: () -> Unit = {},
    positiveButtonEnabled: Boolean = false,
    content: @Composable () -> Unit,
) {


    // Clipping before background makes the background follow the 10dp rounded shape; in the
    // reverse order the corners would be painted square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits outside the scroll modifier, so the 24dp inset stays fixed while the title,
        // content and buttons scroll together inside it.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Column {
                titleContent()
                Spacer(modifier = Modifier.height(8.dp))
                BrinetiaDivider()
                Spacer(modifier = Modifier.height(16.dp))

                content()
            }
            // With a positive text only, the positive button fills the width; with both texts,
            // both buttons are shown; with a negative text alone, neither flag is true, so no row
            // is drawn and negativeClick can never fire.
            val showBothButtons = positiveText != null && negativeText != null
            val showPositiveOnly = positiveText != null && negativeText == null
            if (showBothButtons || showPositiveOnly) {
                Row(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showBothButtons) {
                        // The non-null assertions hold because showBothButtons has already checked
                        // both texts.
                        NegativeDialogGhostButton(negativeText!!, negativeClick)
                        // Next to the negative button, the positive button has a fixed size of 45
                        // by 115 dp.
                        PositiveDialogPressableButton(
                            positiveText!!,
                            positiveButtonEnabled,
                            Modifier
                                .height(45.dp)
                                .width(115.dp),
                            positiveClick
                        )
                    } else if (showPositiveOnly) {
                        // On its own, the positive button is 50dp tall and fills the row.
                        PositiveDialogPressableButton(
                            positiveText!!,
                            positiveButtonEnabled,
                            Modifier
                                .height(50.dp)
                                .fillMaxWidth(),
                            positiveClick
                        )
                    }
                }
            }
        }

    }
}

@Composable
fun NegativeDialogGhostButton(
    negativeText: AnnotatedString,
    negativeClick: () -> Unit,
) {
    GhostNegativeButton(
        text = negativeText,
        modifier = Modifier.padding(bottom = 10.dp),
        onClick = negativeClick
    )
    // The spacer is emitted into the caller's Row, so it leaves a 12dp gap before the positive
    // button.
    Spacer(modifier = Modifier.width(12.dp))
}


@Composable
fun PositiveDialogPressableButton(
    positiveText: AnnotatedString,
    positiveButtonEnabled: Boolean,
    modifier: Modifier,
    positiveClick: () -> Unit,
) {
    PressableButton(
        text = positiveText,
        onClick = remember(positiveClick) { { positiveClick() } },
        modifier = modifier,
        colors = buttonPrimaryColors(),
        enabled = positiveButtonEnabled
    )
}

@Preview
@Composable
internal fun SimpleDialogPreview() {

    // This preview shows the two-button layout, and the positive button is disabled because
    // positiveButtonEnabled keeps its default.
    SimpleDialog(
        titleContent = SimpleDialogComposables.previewTitle,
        positiveText = AnnotatedString("Ok"),
        negativeText = AnnotatedString("No"),
        content = SimpleDialogComposables.previewBody
    )

}
