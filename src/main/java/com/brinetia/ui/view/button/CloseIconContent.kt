package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun CloseIconContent(
    buttonSize: Float,
    inset: Float,
    color: Color
) {
    // Each side gets half the size difference. For example, size 24 and inset 16 give 4dp
    // per side. Padding rejects negative values, so inset must not exceed buttonSize.
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "Close",
        modifier = Modifier
            .fillMaxSize()
            .padding((buttonSize - inset).dp / 2),
        tint = color
    )
}
