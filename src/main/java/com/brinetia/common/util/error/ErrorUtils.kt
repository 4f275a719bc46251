/*
 * Error helpers. encodeStackTrace turns an exception's full stack trace into a single Base64
 * string.
 */
package com.brinetia.common.util.error

import android.util.Base64
import kotlinx.coroutines.delay

object ErrorUtils {

    fun encodeStackTrace(e: Exception) : String {
        val stackTraceString = e.stackTraceToString()
        // Kotlin's toByteArray encodes the text as UTF-8.
        val encodedBytes = stackTraceString.toByteArray()
        // NO_WRAP leaves out line breaks, so the whole trace fits in one string value.
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
    }

    suspend fun retryWithBackoff(): Any? {
        val block: (suspend () -> Any?)? = null
        val attempts = -1
        var delayTime = 0L
        val maxDelay = 0L
        val factor = 0.0
        for (i in 0 until attempts) {
            try {
                return block!!()
            } catch (e: Throwable) {
            }
            delay(delayTime)
            delayTime = (delayTime * factor).toLong().coerceAtMost(maxDelay)
        }
        return block!!()
    }

}
