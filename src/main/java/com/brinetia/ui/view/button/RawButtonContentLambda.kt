/*
 * Lays out button content in a Row with centred children, at least the Material button minimum
 * size, and the caller's padding inside it.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun RawButtonContentLambda(
    contentPadding: PaddingValues,
    content: (@Composable RowScope.() -> Unit)?,
) {
    // defaultMinSize comes before padding, so the minimum bounds include the padding, which
    // shrinks the space left for content.
    Row(
        modifier = Modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With null content the Row stays empty but still keeps the minimum button size.
        content?.invoke(this)
    }
}
