/*
 * Wraps a Context callback as a suspend CoroutineScope function that ignores the scope and passes
 * the stored context.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ContextSuspendCallback(
    val callback: (Context) -> Unit,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(context)
    }
}
