/*
 * Composable function object that holds a selection callback and a modifier and renders
 * GenderButtonGroup with them on each invocation.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GenderSelectorRecomposeLambda(
    private val onSelect: (Any)->Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GenderButtonGroup(onSelect, modifier)
    }
}
