package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * Reports the start and the release of a press to [onPress], but only while the stored button
 * state is both enabled and clickable.
 */
internal class PressableButtonGestureHandler(
    private val onPress: ((Boolean) -> Unit)?,
    private val pressState: MutableState<ButtonState>,
) : suspend (PressGestureScope, Offset) -> Unit {
  override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
    // The state is read once when the press starts, so later changes don't stop the release
    // report.
    val currentPressState = pressState.value

    if (currentPressState.enabled && currentPressState.clickable) {
      onPress?.invoke(true)

      // The result is ignored, so a cancelled gesture also reports false.
      scope.tryAwaitRelease()

      onPress?.invoke(false)
    }
  }
}
