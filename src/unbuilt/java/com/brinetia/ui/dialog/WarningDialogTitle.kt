/*
 * Renders an annotated title in extra-bold 16sp text with a 24sp line height, using the theme's
 * primary text color.
 */
package com.brinetia.ui.dialog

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
import com.brinetia.ui.style.getTextPrimary

@Composable
internal fun WarningDialogTitle(title: AnnotatedString) {
    // The two paddings stack: 14dp on every side plus 12dp more horizontally. The text therefore
    // sits 26dp from the left and right edges and 14dp from the top and bottom.
    Text(
        text = title,
        style = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = TextUnit.Unspecified,
            color = MaterialTheme.colors.getTextPrimary(),
        ),
        modifier = Modifier.padding(14.dp).padding(horizontal = 12.dp),
    )
}
