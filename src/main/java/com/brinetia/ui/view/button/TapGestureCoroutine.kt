/*
 * Installs tap detection on a pointer input scope. Presses go to a handler that shares
 * pressedState, and taps go to a handler that clicks only when that state is enabled and
 * clickable.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspends while detectTapGestures runs. Because onClickState is a State, the latest callback is
 * read at tap time.
 */
internal suspend fun PointerInputScope.tapGesture(
    onPressedChange: ((Boolean) -> Unit)?,
    pressedState: MutableState<ButtonState>,
    onClickState: State<() -> Unit>
) = detectTapGestures(
    onPress = PressableButtonGestureHandler(onPressedChange, pressedState),
    onTap = TapReleaseClickHandler(onClickState, pressedState)
)
