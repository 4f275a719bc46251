/*
 * Holds sample composables for ExpandableContent: a plain body-text block, and a titled instance
 * that uses that block as its content.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.hex.R
import com.brinetia.ui.view.text.bodyText

internal object ExpandedContentSingletons {
    /**
     * Reused below as the content slot of sessionTitleLambda, so both share one instance.
     */
    @Stable
    internal val expandedContentLambda: @Composable () -> Unit = {
        bodyText(AnnotatedString("Some very nice expandable content"))
    }

    /**
     * expanded = true shows the expanded content on first composition, with no tap needed.
     */
    @Stable
    internal val sessionTitleLambda: @Composable () -> Unit = {
        ExpandableContent(
            title = AnnotatedString("Session Title"),
            expanded = true,
            animationDurationMillis = 1,
            arrowPainter = painterResource(id = R.drawable.ic_expandable_content),
            onClick = {
            },
            contentDescription = "",
            content = expandedContentLambda
        )
    }
}
