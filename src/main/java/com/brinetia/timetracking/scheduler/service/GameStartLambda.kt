package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import app.session.PlaySession
import com.brinetia.timetracking.api.GameLaunchRequest
import com.brinetia.timetracking.api.TrackingApi
import java.util.TimeZone

internal class GameStartLambda(
    private val service: GameTimeService,
    private val timer: PlaySession,
    private val game: Game,
    private val isLaunch: Boolean
) {

    /**
     * Reports a launch of the game to the tracking server. Invoking this changes nothing on the
     * service or the timer.
     */
    suspend operator fun invoke() {
        if (!isLaunch) {
            return
        }
        val api = TrackingApi()
        api.apiCall(
            GameLaunchRequest(
                api, service, TimeZone.getDefault().rawOffset, game.packageNumber, service.packageName, 1
            )::invoke
        )
    }
}
