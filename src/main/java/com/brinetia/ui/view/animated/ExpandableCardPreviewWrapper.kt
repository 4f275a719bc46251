/*
 * Function object that renders ExpandableCardPreview when invoked as a composable.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable

internal class ExpandableCardPreviewWrapper : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ExpandableCardPreview()
    }
}
