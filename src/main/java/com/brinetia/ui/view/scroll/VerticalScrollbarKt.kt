/*
 * Adds a vertical scrollbar to a modifier chain by building a VerticalScrollbarModifier from the
 * caller's scroll state and styling arguments, then applying it inside composed so it is created
 * for each element it is attached to. The preview shows the needed setup: verticalScroll comes
 * before verticalScrollbar on the same ScrollState, and the content is taller than the viewport so
 * there is something to scroll.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.brinetia.ui.extension.drawGradientBehind

/**
 * Draws a vertical scrollbar for [state] over the modified content.
 */
fun Modifier.verticalScrollbar(
    state: ScrollState,
    thickness: Dp = 4.dp,
    thumbFraction: Float = 0.2f,
    thumbColor: Color = Color.Unspecified,
    padding: DpOffset = DpOffset.Zero
): Modifier = composed {
    // with makes the new VerticalScrollbarModifier the receiver, so invoke() resolves against it,
    // and the Modifier that invoke() returns becomes the result of composed.
    with(
        VerticalScrollbarModifier(
            scrollState = state,
            padding = padding,
            thumbFraction = thumbFraction,
            thickness = thickness,
            thumbColor = thumbColor
        )
    ) { invoke() }
}

@Preview()
@Composable
fun PreviewFadeoutScrollbar() {
    val scroll = rememberScrollState()

    // A 100 dp box holding 200 dp of content gives 100 dp of scroll range for the thumb to track.
    Column(
        modifier = Modifier
            .size(100.dp)
            .verticalScroll(scroll)
            .verticalScrollbar(scroll, thumbColor = Color.Black, padding = DpOffset(x = 4.dp, y = 1.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.height(200.dp)
                .fillMaxWidth()
                .drawGradientBehind(
                    colors = listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue),
                    angleInDegrees = -90f
                )
        )
    }
}
