/*
 * Steps the float in dpValue once, through nextDpValue, from the boolean in dpState, its current
 * value and the inactive and active values.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.MutableState

private suspend fun AnimateStateEffect(
    inactiveDpValue: Float,
    activeDpValue: Float,
    dpState: MutableState<Boolean>,
    dpValue: MutableState<Float>,
) {
    dpValue.value = nextDpValue(
        dpState.value,
        dpValue.value,
        inactiveDpValue,
        activeDpValue,
    )
}
