package com.brinetia.ui.view.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.textTertiary

/**
 * A Composable that creates a horizontal line with a centered h5 [text].
 *
 * * [text] Text that will be placed in the center of the separator.
 * * [modifier] [Modifier]
 * * [lineColor] Color of the separator line
 * * [textColor] Color of the text
 */
@Composable
fun LineTextSeparator(
    text: String,
    modifier: Modifier = Modifier,
    lineColor: Color = MaterialTheme.colors.textTertiary,
    textColor: Color = Color.Unspecified,
) {
    // CenterVertically puts the 1dp lines at the text's vertical middle rather than its top.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        // Unweighted children are measured first, so the text keeps its own width plus 16dp of
        // padding. The two 0.5f weights then split the remaining width equally, which keeps the
        // text centered. For example, a 300dp row with 84dp of text leaves 200dp, so each line is
        // 100dp.
        Box(modifier = Modifier
            .height(1.dp)
            .weight(0.5f)
            .background(lineColor))
        h5Text(
            text = AnnotatedString(text),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = textColor
        )
        Box(modifier = Modifier
            .weight(0.5f)
            .height(1.dp)
            .background(lineColor))
    }
}

@Preview
@Composable
fun LineTextSeparatorPreview() {
    UiTheme {
        LineTextSeparator(text = "Test Text")
    }
}
