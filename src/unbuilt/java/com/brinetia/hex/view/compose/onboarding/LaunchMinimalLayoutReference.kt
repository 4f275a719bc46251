package com.brinetia.hex.view.compose.onboarding

// Suspend adapter around the plain callback.
internal class LaunchMinimalLayoutReference(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    /**
     * Forwards the stored callback to invokeEarn on every invocation.
     */
    override suspend fun invoke() {
        invokeEarn(action = receiver)
    }
}
