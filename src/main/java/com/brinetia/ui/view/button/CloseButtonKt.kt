/*
 * Draws a circular close button: an IconButton whose close icon comes from CloseIconContent, on a
 * filled circle of the given size. A preview renders shared close-button content inside UiTheme.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.extension.clickable
import com.brinetia.ui.style.ColorPalette
import com.brinetia.ui.style.UiTheme

@Composable
fun CloseButton(
        size: Dp,
        modifier: Modifier = Modifier,
        inset: Dp = (size - 2.dp),
        backgroundColor: Color = ColorPalette.onBackground,
        tint: Color = MaterialTheme.colors.onBackground,
        onClick: () -> Unit
) {
    IconButton(
            onClick = onClick,
            modifier = Modifier
                .clickable(onClick)
                .then(modifier)
                .background(color = backgroundColor, shape = CircleShape)
                .size(size),
            content = { CloseIconContent(size.value, inset.value, tint) }
    )
}

@Preview
@Composable
fun CloseButtonPreview() {
    // The preview reads its content from CloseButtonComposables instead of building it here.
    UiTheme(content = CloseButtonComposables.closeButtonContent)
}
