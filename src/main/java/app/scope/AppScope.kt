package app.scope

import kotlinx.coroutines.CoroutineScope

/**
 * The process-wide scope of [AppScope], for Kotlin callers.
 */
val appScope: CoroutineScope
    get() = AppScope.scope
