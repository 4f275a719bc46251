package com.brinetia.ui.view.video

import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

internal class NotifyBooleanCoroutine2(
    private val callback: (Boolean) -> Unit,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit, Serializable {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the constructor value, and the coroutine scope is never used.
        callback(enabled)
    }
}
