package com.brinetia.hex.view.compose.onboarding

// Suspend adapter around the plain callback.
internal class LaunchLayoutReference(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    /**
     * Forwards the stored callback to invokeAccept on every invocation.
     */
    override suspend fun invoke() {
        invokeAccept(action = receiver)
    }
}
