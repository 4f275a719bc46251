/*
 * Shared callback object whose invocation does nothing and returns Unit.
 */
package com.brinetia.hex.view.compose.onboarding

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
