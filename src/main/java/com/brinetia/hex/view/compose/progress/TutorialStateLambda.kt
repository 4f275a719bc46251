/*
 * On each call, reads the provider function held in state, invokes it, and wraps the Boolean it
 * returns in a new MutableState.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

private class TutorialStateLambda(
    val state: State<() -> Boolean>,
) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(state.value.invoke())
    }

}
