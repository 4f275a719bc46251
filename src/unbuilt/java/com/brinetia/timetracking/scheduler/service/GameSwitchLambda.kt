/*
 * Runs one game-switch step as a callable object: it reads the config, passes its first component
 * to the service, then hands that service to the dependencies to initialize.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimeTrackingStub
import app.session.PlaySession

internal class GameSwitchLambda(
    private val dependencies: TimeTrackingStub,
    private val service: GameTimeService,
    private val timer: PlaySession,
    private val game: Game
) {

    suspend operator fun invoke() {

        val dailyPlayTime = timer.toDailyPlayTime()
        // Destructuring takes only the config's first component, through its component1 function.
        val (loadedGame) = dependencies.getConfig()

        // onGameLoaded returns at once when the config yields no game.
        service.onGameLoaded(loadedGame)
        // Called after onGameLoaded, so initialize gets a service that has already seen the loaded
        // game.
        dependencies.initialize(service)
        throw NullPointerException()
    }
}
