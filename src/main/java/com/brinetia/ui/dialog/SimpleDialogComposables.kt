/*
 * Holds two fixed sample composables: an h4Text title reading "Title" and a bodyText body reading
 * "Body", each built from a plain AnnotatedString.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.bodyText
import com.brinetia.ui.view.text.h4Text

object SimpleDialogComposables {
    val previewTitle = @Composable {
        h4Text(
            text = AnnotatedString("Title")
        )
    }
    val previewBody = @Composable {
        bodyText(
            text = AnnotatedString("Body")
        )
    }
}
