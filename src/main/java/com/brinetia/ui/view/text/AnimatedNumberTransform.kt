/*
 * Picks the enter and exit animation for AnimatedContent over Int states that key into a shared
 * map of values, read afresh at each transition. When the target's mapped value is larger, new
 * content rises from below and old content leaves upward; otherwise both directions flip. Both
 * sides fade on a low-stiffness spring, and size changes are not clipped.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalAnimationApi::class)
internal class AnimatedNumberTransform(
    private val state: MutableState<Map<Int, Int>>
) {
    /**
     * Missing keys count as 0, and equal values take the else branch: with {1 to 5, 2 to 3}, going
     * from 1 to 2 compares 3 > 5, which is false, so new content drops in from above.
     */
    operator fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        // Direction of the slide follows whether the mapped value grows or shrinks
        val target = if ((state.value[scope.targetState] ?: 0) > (state.value[scope.initialState] ?: 0)) {
            (slideInVertically(initialOffsetY = IntValueMapper) + fadeIn(spring(stiffness = Spring.StiffnessLow))) togetherWith
                (slideOutVertically(targetOffsetY = NegateIntMapper) + fadeOut(spring(stiffness = Spring.StiffnessLow)))
        } else {
            (slideInVertically(initialOffsetY = NegateIntMapper) + fadeIn(spring(stiffness = Spring.StiffnessLow))) togetherWith
                (slideOutVertically(targetOffsetY = IntValueMapper) + fadeOut(spring(stiffness = Spring.StiffnessLow)))
        }
        return scope.run { target using SizeTransform(clip = false) }
    }
}
