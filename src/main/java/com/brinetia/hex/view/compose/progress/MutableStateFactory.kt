/*
 * Creates a new MutableState seeded with the value from the provider currently held in the given
 * State.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

internal class MutableStateFactory<T>(private val stateProvider: State<() -> T>) : () -> MutableState<T> {
    /**
     * The provider is read when invoked, not when the factory is built.
     */
    override fun invoke(): MutableState<T> = mutableStateOf(stateProvider.value.invoke())
}
