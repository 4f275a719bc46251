/*
 * Tracks one analytics session at a time as a random id plus a start time in milliseconds.
 * NULL_SESSION_ID and 0 mark that no session is open.
 */
package com.brinetia.common.model.singleton.analytics

import android.util.Log
import java.util.Calendar
import java.util.UUID

object AnalyticsSession {

    val NULL_SESSION_ID = UUID(0L, 0L)
    var sessionStartTime = 0L
    var sessionId = NULL_SESSION_ID

    @Synchronized
    fun startSession() {
        // Starting while a session is open, or while only one of the two fields is set, logs a
        // warning and clears both fields before drawing the new id.
        if( !( (sessionStartTime == 0L) && (sessionId == NULL_SESSION_ID) ) ) {
            Log.d("warn", "Found corrupted analytics session $sessionId")
            synchronized(this) {
                sessionStartTime = 0L
                sessionId = NULL_SESSION_ID
            }
        }
        sessionId = UUID.randomUUID()
        sessionStartTime = Calendar.getInstance().timeInMillis
        Log.d("info", "Started analytics session $sessionId")
    }

    @Synchronized
    fun endSession() {
        // Ending when there is no start time does nothing, so repeated ends are no-ops.
        if(sessionStartTime == 0L) {
            return
        }
        Log.d("info", "Ended analytics session $sessionId")
        synchronized(this) {
            sessionStartTime = 0L
            sessionId = NULL_SESSION_ID
        }
    }

}
