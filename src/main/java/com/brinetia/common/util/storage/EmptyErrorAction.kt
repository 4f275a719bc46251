/*
 * Flow error handler that discards the throwable and emits one null.
 */
package com.brinetia.common.util.storage

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyErrorAction {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        collector.emit(null)
    }
}
