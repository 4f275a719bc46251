/*
 * Previews the shared button row with ON and OFF labels and no-op actions.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun DialogButtonsPreview() {
    LiveopsDialogButtons("ON", {}, {}, "OFF")
}
