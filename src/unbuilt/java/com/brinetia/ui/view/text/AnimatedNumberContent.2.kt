package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AnimatedNumberContent(
    private val content: @Composable (Int) -> Unit,
    private val state: MutableState<Map<Int, Int>>
) : @Composable() AnimatedVisibilityScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, number: Int) {
        // Shows the mapped value, falling back to the key itself when the key is missing from the
        // map.
        content(state.value[number] ?: number)
    }
}
