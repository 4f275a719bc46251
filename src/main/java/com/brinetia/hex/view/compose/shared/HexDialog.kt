/*
 * Wraps caller content in a full-window dialog, where a tap on the backdrop or a system dismiss
 * request both call onDismiss. The content lambda receives a modifier that it must apply to its
 * root so that taps on the content are consumed instead of closing the dialog.
 */
package com.brinetia.hex.view.compose.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.brinetia.ui.extension.clickable

@Composable
fun HexDialog(
    onDismiss: () -> Unit,
    content: @Composable BoxScope.(modifier: Modifier) -> Unit
) {
    // Turning off the platform default width lets the Box below fill the whole window, so the
    // dismiss area covers the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The content is centred, and every tap outside it lands on this Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The content gets a clickable modifier too, so clicking on it won't close the dialog.
            content(Modifier.clickable(onClick = {}))
        }
    }
}
