/*
 * Draws a circular surface, 70 dp across, in the palette's surface colour, with a 1 dp ring in the
 * palette's error colour and a filled play arrow in its centre. It takes no click handler, so taps
 * can only be handled through modifier. A size the caller's modifier already fixes comes earlier
 * in the chain and bounds the later 70 dp.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.ColorPalette
import com.brinetia.ui.style.UiTheme

// Kotlin form of PlayButtonKt.java (kept under src/unbuilt/java). Its content,
// PlayButtonContent.getButtonContent(), is defined nowhere: here it is a centred play arrow.

@Composable
fun PlayButton(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .size(70.dp)
            .border(1.dp, ColorPalette.error, CircleShape),
        shape = CircleShape,
        color = ColorPalette.surface
    ) {
        // Surface hands its minimum size down to this Box, so the Box spans the whole circle and
        // Center puts the arrow in the middle.
        Box(contentAlignment = Alignment.Center) {
            // Accessibility services read out the description "Play".
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = "Play")
        }
    }
}

@Preview
@Composable
fun PlayButtonPreview() {
    UiTheme(false) {
        PlayButton()
    }
}
