package com.brinetia.ui.view.video

import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

internal class NotifyBooleanCoroutine(
    private val onChanged: (Boolean) -> Unit,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit, Serializable {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reports the value captured at construction, not one read at run time; the coroutine
        // scope is never used.
        onChanged(enabled)
    }
}
