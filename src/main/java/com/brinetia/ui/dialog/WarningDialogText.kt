/*
 * Draws an annotated string as 16sp text in the theme's secondary text color, with a 24sp line
 * height. Tapping it calls onClick, but only while enabled is true.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.ui.style.getTextSecondary

@Composable
internal fun WarningDialogText(
    text: AnnotatedString,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clickable is applied before padding, so the 18dp horizontal padding is part of the touch
    // area.
    Text(
        text = text,
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp),
        style = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = TextUnit.Unspecified,
            color = MaterialTheme.colors.getTextSecondary(),
        ),
    )
}
