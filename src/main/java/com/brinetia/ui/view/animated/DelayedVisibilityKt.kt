/*
 * Keeps content hidden for a short delay after it first composes, then reveals it with an enter
 * animation. A remembered boolean state starts false. A one-time effect hands that state and the
 * delay to delayedStateUpdate. AnimatedVisibility reads the state to decide when the content
 * appears, fading and expanding in by default.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Content that stays invisible for an additional period of time.
 */
@Composable
internal fun DelayedVisibility(
    modifier: Modifier = Modifier,
    delayMillis: Long = 100,
    transition: EnterTransition = fadeIn() + expandIn(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Remembered, so the value survives recomposition. Starting at false keeps the content hidden
    // on the first frame.
    val shown: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    // The effect block is rebuilt only when delayMillis or the state object changes.
    val setShown: suspend CoroutineScope.() -> Unit = remember(
        key1 = delayMillis,
        key2 = shown,
    ) {
        {
            delayedStateUpdate(
                delayMillis = delayMillis,
                updateState = shown
            )
        }
    }
    // Keyed on the constant true, so the block starts once when this enters composition. A rebuilt
    // setShown does not restart it.
    LaunchedEffect(key1 = true, block = setShown)
    AnimatedVisibility(
        visible = shown.value,
        modifier = modifier,
        enter = transition,
        content = content,
    )
}
