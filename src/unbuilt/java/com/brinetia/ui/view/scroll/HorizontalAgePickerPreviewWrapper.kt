/*
 * Implements a composable function type that renders HorizontalAgePickerPreview when invoked.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composable

internal class HorizontalAgePickerPreviewWrapper : @Composable () -> Unit {

    override fun invoke() {
        HorizontalAgePickerPreview()
    }
}
