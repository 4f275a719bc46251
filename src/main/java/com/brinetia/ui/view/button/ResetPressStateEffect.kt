/*
 * Suspend effect that writes the enabled and clickable flags captured at construction into the
 * shared button press state.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Stores a [ButtonState] built from the captured flags in [pressState]. */
internal class ResetPressStateEffect(
    private val enabled: Boolean,
    private val clickable: Boolean,
    private val pressState: MutableState<ButtonState>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // PressableButtonGestureHandler reads this same state when a press starts, so this write
    // decides whether later presses are reported.
    pressState.value =
        ButtonState(
            enabled,
            clickable,
        )
  }
}
