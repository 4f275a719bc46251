/*
 * Produces the integer a caller should draw while moving toward targetValue. A keyed effect
 * compares each new target with the last target it settled on. It then either publishes an
 * intermediate value from computeChanges or jumps straight to the target. The value is returned
 * from state, so writes from the effect recompose the caller.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import ui.util.TimeUnits
import kotlin.math.abs

/**
 * Returns the value to show for [targetValue]. Nothing changes unless the tween lasts at least one second.
 */
@Composable
internal fun rememberAnimatedNumberEffect(
    targetValue: Int,
    animationSpec: TweenSpec<Int>
): Int {
    val displayedValue = remember { mutableStateOf(targetValue) }
    var inlineTextContent: Map<String, InlineTextContent> by remember { mutableStateOf(mapOf()) }
    val animationValue = remember { mutableStateOf(targetValue) }

    val targetState = rememberUpdatedState(targetValue)

    LaunchedEffect(targetValue, animationSpec) {
        // displayedValue holds the previous target, so going from 100 to 700 gives a diff of 600.
        val diff = targetValue - displayedValue.value
        val isPositive = diff >= 0
        val absVal = abs(diff)

        // Returning here leaves both displayedValue and animationValue at their old values, so the
        // next target is measured against that older baseline.
        if (absVal == 0 || animationSpec.durationMillis < TimeUnits.secondsToMillis(1)) return@LaunchedEffect

        // For example, a change of 600 over a two-second tween gives 300 numbers per second.
        val numbersPerSecond = absVal / TimeUnits.millisToSeconds(animationSpec.durationMillis.toLong())

        if (numbersPerSecond > NUMBER_PER_SECOND_RATE) {
            computeChanges(
                targetValue = targetState.value,
                displayedValue = displayedValue.value,
                inlineTextContent = inlineTextContent,
                absVal = absVal,
                numbersPerSecond = numbersPerSecond,
                fps = NUMBER_PER_SECOND_RATE,
                isPositive = isPositive
            ).let { (curVal, content) ->
                animationValue.value = curVal
                inlineTextContent = content
            }
        } else {
            animationValue.value = targetValue
        }
        displayedValue.value = targetValue
    }
    return animationValue.value
}
