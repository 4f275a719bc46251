/*
 * Provides a shared lambda that does nothing, used where a click or dismiss handler is required.
 */
package com.brinetia.hex.view.compose.milestone

internal object EmptyClickLambda : Function0<Unit> {
    override fun invoke() { }
}
