/*
 * Renders a list of annotated texts as a vertical column where each entry is prefixed by a circled
 * 1-based number. NumberedList walks the texts in order and hands each one to NumberedListItem
 * along with its position and shared style. It puts a fixed gap only between entries. Each item
 * row places a padded CircledNumber beside its text, with both aligned to the top. A preview shows
 * a two-entry list using the default body style.
 */
package com.brinetia.ui.view.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.ColorPalette
import com.brinetia.ui.text.AnnotatedTextBuilder
import com.brinetia.ui.view.drawable.CircledNumber

/**
 * A numbered list.
 * @param modifier The modifier for the [Column]
 * @param texts The [AnnotatedString] for each element in the numbered list
 * @param style The [TextStyle] of each text view
 */
@Composable
fun NumberedList(
    modifier: Modifier,
    texts: List<AnnotatedString>,
    style: TextStyle = MaterialTheme.typography.body1
) {
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adding one to the index makes numbering start at one, so the first text shows 1 and the
        // second shows 2. An empty list gives an empty Column.
        texts.forEachIndexed { index, text ->
            NumberedListItem(step = index + 1, text = text, style = style)
            // The gap goes only between entries, so n texts get n-1 spacers of 25dp and there is
            // no trailing gap after the last entry.
            if (index < texts.size - 1) {
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}

@Composable
private fun NumberedListItem(step: Int, text: AnnotatedString, style: TextStyle) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The circle is 20dp plus 10dp padding on each side, making a 40dp box. With the 13dp
        // spacer, the text starts 53dp from the row's start.
        CircledNumber(
            number = step,
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp),
            textColor = ColorPalette.onPrimary,
            textStyle = MaterialTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.width(13.dp))
        // With top-aligned children, the 8dp top padding keeps the first text line near the
        // circle, which begins 10dp down.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = style,
            textAlign = TextAlign.Start
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NumberedListPreview() {
    // No style is passed here, so the items use the body1 default.
    NumberedList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        texts = listOf(
            AnnotatedTextBuilder.getAnnotatedString("This is the first step, which will be very challenging but we believe in our users."),
            AnnotatedTextBuilder.getAnnotatedString("This is the second step, which is also challenging but more realistic."),
        )
    )
}
