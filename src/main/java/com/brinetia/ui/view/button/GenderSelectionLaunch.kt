/*
 * Wraps GenderSelectionEffect in a lambda that launches a new coroutine in the given scope each
 * time it is called.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun GenderSelectionLaunch(
    scope: CoroutineScope,
    enabled: Boolean?,
    block: suspend () -> Unit,
    pressed: MutableState<Boolean>
): () -> Unit = {
    scope.launch {
        GenderSelectionEffect(enabled, block, pressed)
    }
}
