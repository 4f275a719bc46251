package com.brinetia.hex.view.compose.onboarding

// Suspend adapter around the plain callback.
internal class LaunchMinimalLayoutReference(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    /**
     * Runs the stored callback on every invocation.
     */
    override suspend fun invoke() {
        receiver()
    }
}
