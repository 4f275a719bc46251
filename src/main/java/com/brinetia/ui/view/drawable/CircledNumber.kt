/*
 * Draws an integer centred in a circle whose fill and 1 dp border both take backgroundColor. With
 * ignoreBackgroundColor set, the palette's background fill, secondaryVariant border and secondary
 * text are used instead. The default textColor reads ignoreBackgroundColor, so that parameter has
 * to stay declared before it.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.ColorPalette
import com.brinetia.ui.style.UiTheme

// Kotlin form of CircledNumberKt.java (kept under src/unbuilt/java).

/**
 * Draws number centred in a circle with a 1 dp border.
 */
@Composable
fun CircledNumber(
    number: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    textStyle: TextStyle = MaterialTheme.typography.h5,
    ignoreBackgroundColor: Boolean = false,
    textColor: Color = if (ignoreBackgroundColor) ColorPalette.secondary else MaterialTheme.colors.onPrimary,
) {
    // With ignoreBackgroundColor true, backgroundColor is never read: CircledNumber(1,
    // ignoreBackgroundColor = true) gives a background-filled circle ringed in secondaryVariant.
    val fillColor = if (ignoreBackgroundColor) ColorPalette.background else backgroundColor
    val borderColor = if (ignoreBackgroundColor) ColorPalette.secondaryVariant else backgroundColor
    // The background comes before the border in the chain, so the 1 dp ring is drawn over the
    // fill's edge. The circle fits whatever size modifier gives; without one the box wraps the
    // text.
    Box(
        modifier = modifier
            .background(fillColor, CircleShape)
            .border(1.dp, borderColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = number.toString(), color = textColor, style = textStyle)
    }
}

/**
 * Preview of the digit 1 with every colour left at its default: primary fill and border, onPrimary
 * text.
 */
@Preview
@Composable
fun CircledNumberPreview() {
    UiTheme(false) {
        CircledNumber(number = 1)
    }
}
