/*
 * Implements a composable function type whose invocation renders PreviewFadeoutScrollbar.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composable

internal class VerticalScrollbarPreviewWrapper : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PreviewFadeoutScrollbar()
    }
}
