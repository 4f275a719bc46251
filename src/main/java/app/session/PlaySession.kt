/*
 * Times one play session with the elapsed-realtime clock, which does not follow wall-clock
 * changes. An endTime of zero marks a running session. stop sets endTime once, refresh clears it
 * and restarts from now, and duration measures up to now while running or up to endTime once
 * stopped.
 */
package app.session

import android.os.SystemClock

class PlaySession {
    var name: String
        private set
    private var startTime: Long
    private var endTime: Long

    constructor(name: String) {
        this.name = name
        startTime = SystemClock.elapsedRealtime()
        endTime = 0
    }

    /**
     * Copies the timing state, so the copy can be stopped or refreshed independently.
     */
    constructor(playSession: PlaySession) {
        name = playSession.name
        startTime = playSession.startTime
        endTime = playSession.endTime
    }

    fun stop() {
        if (endTime != 0L) {
            return
        }
        endTime = SystemClock.elapsedRealtime()
    }

    /**
     * A stopped session starts again from now; a running one is left as it is.
     */
    fun refresh() {
        if (endTime == 0L) {
            return
        }
        startTime = SystemClock.elapsedRealtime()
        endTime = 0
    }

    val duration: Long
        get() = if (endTime == 0L) {
            SystemClock.elapsedRealtime() - startTime
        } else {
            endTime - startTime
        }

    val isEnded: Boolean
        get() = endTime != 0L

    val dailyPlayTime: DailyPlayTime
        get() = DailyPlayTime(this)
}
