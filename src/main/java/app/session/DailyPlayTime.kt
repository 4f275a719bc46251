/*
 * Accumulates the durations of ended play sessions for the current calendar day. The stored
 * calendar remembers the day it last saw. addSession and todayTime each compare that day with
 * today and then move the calendar to now, so a change of day restarts the total. Sessions still
 * running add nothing.
 */
package app.session

import java.util.Calendar
import java.util.Date

class DailyPlayTime {
    val pid: String
    private var calendar: Calendar
    var totalTime: Long = 0

    constructor(pid: String) {
        this.pid = pid
        calendar = Calendar.getInstance()
        calendar.time = Date()
    }

    constructor(playSession: PlaySession) {
        this.pid = playSession.name
        this.calendar = Calendar.getInstance()
        this.calendar.time = Date()
        addSession(playSession)
    }

    fun addSession(playSession: PlaySession): DailyPlayTime {
        if (!playSession.isEnded) {
            return this
        }
        val recordedDay = this.calendar.get(Calendar.DAY_OF_YEAR)
        this.calendar.time = Date()
        val newDay = this.calendar.get(Calendar.DAY_OF_YEAR)
        if (recordedDay == newDay) {
            this.totalTime = this.totalTime + playSession.duration
        } else {
            // The first ended session seen on a new day replaces the old total instead of adding
            // to it.
            this.totalTime = playSession.duration
        }
        return this
    }

    val todayTime: Long
        get() {
            val recordedDay = this.calendar.get(Calendar.DAY_OF_YEAR)
            this.calendar.time = Date()
            val newDay = this.calendar.get(Calendar.DAY_OF_YEAR)

            if (recordedDay == newDay) {
                return this.totalTime
            } else {
                // Reading todayTime on a new day also clears the stored total, so this getter
                // changes state.
                this.totalTime = 0
                return 0
            }
        }

    object DailyPlayTimeHelper {
    }
}
