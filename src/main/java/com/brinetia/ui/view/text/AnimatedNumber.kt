/*
 * Shows an integer that counts towards each new value in steps instead of jumping to it.
 * AnimatedNumberCallback keeps the last committed value, a map from animation index to shown
 * value, and a target index; on a new value, computeChanges extends the map from the index now
 * shown, animateIntAsState moves the index to the new end, and AnimatedContent shows the mapped
 * value for each index.
 */
package com.brinetia.ui.view.text

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.math.abs
import kotlin.math.floor
import ui.util.TimeUnits

/**
 * Each intermediate value is passed to resId as its only format argument, or shown as plain digits
 * when resId is null.
 */
@Composable
fun AnimatedNumber(
    value: Int,
    @StringRes resId: Int? = null,
    animationSpec: TweenSpec<Int> = tween(TimeUnits.secondsToMillis(2).toInt(), easing = FastOutSlowInEasing),
    style: TextStyle = LocalTextStyle.current,
    inlineContent: Map<String, InlineTextContent> = mapOf()
) {
    AnimatedNumberCallback(value, animationSpec) { animatedValue ->
        val text = if (resId != null) stringResource(resId, animatedValue) else animatedValue.toString()
        Text(text = AnnotatedString(text), style = style, inlineContent = inlineContent)
    }
}

@Composable
fun AnimatedNumberCallback(
    value: Int,
    animationSpec: TweenSpec<Int> = tween(TimeUnits.secondsToMillis(2).toInt(), easing = FastOutSlowInEasing),
    content: @Composable (Int) -> Unit,
) {
    val divisions = 10
    val currentValue = remember { mutableStateOf(value) }
    // targetValue is an index, not a shown number; it starts equal to value, so while the map is
    // empty the fallback below shows value itself.
    val targetValue = remember { mutableStateOf(value) }
    val stepValues = remember { mutableStateOf<Map<Int, Int>>(mapOf()) }

    val animatedValue = animateIntAsState(targetValue.value, animationSpec)

    LaunchedEffect(value) {
        if (currentValue.value != value) {
            // Builds the intermediate values shown while the index animates towards the new target
            val (index, steps) = computeChanges(
                animatedValue.value,
                currentValue.value,
                stepValues.value,
                abs(value - currentValue.value),
                animationSpec.durationMillis,
                divisions,
                value > currentValue.value
            )
            // The map is stored before the target index, so every index the animation passes
            // already has an entry.
            stepValues.value = steps
            currentValue.value = value
            targetValue.value = index
        }
    }

    val transitionSpec = remember(stepValues) { AnimatedNumberTransform(stepValues) }
    // An index with no map entry is shown as the index itself.
    AnimatedContent(
        targetState = animatedValue.value,
        transitionSpec = { transitionSpec(this) }
    ) { targetState ->
        content(stepValues.value[targetState] ?: targetState)
    }
}

fun computeChanges(
    previousIndex: Int,
    previousValue: Int,
    previousMap: Map<Int, Int>,
    difference: Int,
    durationMillis: Int,
    divisions: Int,
    isBigger: Boolean
): Pair<Int, MutableMap<Int, Int>> {
    // Whatever the helper returns, step is clamped to 5..50, so each full step changes the shown
    // number by at most 50.
    val step = TimeUnits.roundDownToMultipleOfFive((durationMillis / divisions).toDouble()).coerceAtLeast(5).coerceAtMost(50)
    val map = previousMap.toMutableMap()
    // Example: previousIndex 10, previousValue 10, difference 120 and step 50 give index 12 and
    // entries 10→10, 11→60, 12→110. The leftover 20 is then added from index 13 on, in smaller
    // steps, until the last entry is 130.
    var index = previousIndex + floor(difference.toDouble() / step).toInt()
    map[previousIndex] = previousValue
    var i = previousIndex + 1
    while (i <= index) {
        map[i] = (map[i - 1] ?: 0) + (step * (if (isBigger) 1 else -1))
        i++
    }
    var leftOverDiff = difference % step
    while (leftOverDiff > 0) {
        // findStep returns a step of at least 1 and at most leftOverDiff, so the loop ends with
        // the last entry exactly difference away from previousValue.
        val leftStep = findStep(leftOverDiff, step)
        leftOverDiff -= leftStep
        index++
        map[index] = (map[index - 1] ?: 0) + (leftStep * (if (isBigger) 1 else -1))
    }

    return Pair(index, map)
}

/**
 * findStep shrinks step through the rounding helper, never below 1, until step no longer exceeds
 * remaining.
 */
fun findStep(remaining: Int, step: Int): Int {
    return if (step > remaining) {
        findStep(remaining, TimeUnits.roundDownToMultipleOfFive(step/2.0).coerceAtLeast(1))
    } else {
        step
    }
}
