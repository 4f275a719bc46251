/*
 * Composable function object that renders GenderButtonGroupPreview when invoked.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

internal class GenderSelectorPreviewRecomposeLambda(
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GenderButtonGroupPreview()
    }
}
