/*
 * Pointer-input handler that reports taps through a callback and mirrors each press as a Press and
 * a Release on a shared interaction source.
 */
package com.brinetia.ui.view.animated

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapDetectionLambda(
    private val interactionSource: MutableInteractionSource,
    private val onTap: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // tryAwaitRelease suspends until the pointer lifts or the gesture is cancelled; the
        // Release tied to the same Press is emitted in both cases.
        pointerInputScope.detectTapGestures(
            onTap = { onTap() },
            onPress = { pressOffset ->
                val press = PressInteraction.Press(pressOffset)
                interactionSource.emit(press)
                tryAwaitRelease()
                interactionSource.emit(PressInteraction.Release(press))
            },
        )

    }
}
