/*
 * Adds each received delta to an animatable's value, so the object works as a plain (Float) ->
 * Unit callback.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollDeltaHandler(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float,AnimationVector1D>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        // snapTo suspends, so each delta launches its own coroutine in the held scope.
        scope.launch { animatable.snapTo(animatable.value + delta) }
    }

}
