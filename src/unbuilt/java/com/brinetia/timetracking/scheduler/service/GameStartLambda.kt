package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import app.session.PlaySession

internal class GameStartLambda(
    private val service: GameTimeService,
    private val timer: PlaySession,
    private val game: Game,
    private val isLaunch: Boolean
) {

    /**
     * Invoking this changes nothing on the service or the timer.
     */
    operator fun invoke() {


    }
}
