/*
 * A suspend function object that ignores its scope and sets the transition state's target to the
 * stored visible value, so the transition animates toward it.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

internal class SetTransitionTargetLambda(
    val transitionState: MutableTransitionState<Boolean>,
    val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        transitionState.targetState = visible
    }

}
