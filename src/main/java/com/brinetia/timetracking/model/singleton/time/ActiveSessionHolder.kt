/*
 * Keeps at most one pending DailyPlayTime for the whole process. Ended sessions create it or join
 * it, and takeSession hands it out and clears the slot.
 */
package com.brinetia.timetracking.model.singleton.time

import app.session.DailyPlayTime
import app.session.PlaySession

object ActiveSessionHolder {

    @JvmField
    var activeSession: DailyPlayTime? = null

    fun startOrUpdate(playSession: PlaySession) {
        if (!playSession.isEnded) return

        if (activeSession == null) {
            activeSession = DailyPlayTime(playSession)
        } else if (activeSession?.pid == playSession.name) {
            activeSession?.addSession(playSession)
        }
    }

    fun takeSession(): DailyPlayTime? {
        val session = activeSession
        activeSession = null
        return session
    }

    val session: DailyPlayTime?
        get() = activeSession
}
