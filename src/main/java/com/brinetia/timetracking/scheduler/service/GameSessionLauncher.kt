/*
 * Suspends while switching to the main dispatcher, where the checks object is read only if both
 * game and checks are non-null.
 */
package com.brinetia.timetracking.scheduler.service

import app.session.SchedulerChecks
import com.brinetia.common.model.models.game.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchGameSession(scheduler: GameTimeService) {
    val (game, checks) = Pair<Game?, SchedulerChecks?>(null, null)
    withContext(Dispatchers.Main) {
        if (game != null && checks != null) {
            checks.javaClass
        }
    }
}
