package com.brinetia.ui.view.drawable

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brinetia.ui.style.textTertiary

// Kotlin form of BrinetiaDividerKt.java (kept under src/unbuilt/java).

/**
 * Divider in the theme's tertiary text colour, with Divider's own thickness and indent.
 */
@Composable
fun BrinetiaDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = MaterialTheme.colors.textTertiary)
}
