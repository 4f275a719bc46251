/*
 * Singleton callback whose invocation has no effect beyond returning Unit.
 */
package com.brinetia.hex.view.compose.onboarding

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
