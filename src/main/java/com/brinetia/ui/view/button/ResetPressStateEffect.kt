package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Stores a [ButtonState] built from the captured flags in [pressState]. */
internal class ResetPressStateEffect(
    private val pressed: Boolean,
    private val active: Boolean,
    private val pressState: MutableState<ButtonState>,
) : suspend (CoroutineScope) -> Unit {
  /**
   * The flags are captured at construction, so every run writes those same values; the scope is
   * not used.
   */
  override suspend fun invoke(p1: CoroutineScope) {
    val currentPressState =
        ButtonState(
            pressed,
            active,
        )

    pressState.value = currentPressState
  }
}
