/*
 * Draws two equal-width buttons side by side inside an elevated, rounded surface that fills the
 * available width. The first button shows title and runs onConfirm. The second shows message and
 * runs onDismiss. Here title and message serve only as button labels.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LiveopsDialogButtons(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    message: String
) {
    // The padding comes before the surface's shape and elevation, so it leaves a margin outside
    // the surface: 12dp at each side and 14dp below.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 14.dp, start = 12.dp, end = 12.dp),
        color = MaterialTheme.colors.background,
        shape = MaterialTheme.shapes.large,
        elevation = 3.dp,
    ) {
        Column(Modifier.background(MaterialTheme.colors.background)) {
            Spacer(Modifier.height(24.dp))

            // spacedBy(16.dp) also applies next to the 12dp edge spacers. Each button therefore
            // sits 28dp in from the row edge (12 + 16), and the buttons are 16dp apart.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Spacer(Modifier.width(12.dp))
                // Both buttons take weight(1f), so they split the width left after the spacers
                // evenly.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = title
                    )
                }

                Button(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = message
                    )
                }
                Spacer(Modifier.width(12.dp))
            }

            Spacer(Modifier.height(21.dp))
        }
    }
}
