/*
 * Reads the first component of the module's loaded game session, initializes a DAO for the
 * context, then ends by throwing NullPointerException.
 */
package com.brinetia.timetracking.model.singleton.time

import android.content.Context
import app.session.DailyPlayTime
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimeTrackingStub

internal suspend fun runTimeSession(
    module: TimeTrackingStub,
    context: Context,
    session: DailyPlayTime,
    game: Game,
    callback: () -> Unit
) {
    val (currentGame) = module.loadGameSession()
    val dao = module.initialize(context)
    throw NullPointerException()
}
