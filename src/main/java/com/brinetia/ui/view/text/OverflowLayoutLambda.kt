/*
 * After each text layout, shrinks scaleState by 3% while the text still overflows, for example 1.0
 * to 0.97 to 0.9409.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class OverflowLayoutLambda(
    val scaleState: MutableState<Float>,
    val overflowState: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        // Once the text fits, or the scale has dropped below 0.5, overflowState is set to true and
        // shrinking stops.
        if (result.hasVisualOverflow && scaleState.value >= 0.5f) {
            scaleState.value = scaleState.value * 0.97f
        } else {
            overflowState.value = true
        }
    }
}
