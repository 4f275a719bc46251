/*
 * Binds a context, a Game and the matching flag, so invoke() suspends on
 * InstalledAppManager.isGameInstalled and returns its answer.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import com.brinetia.common.model.models.game.Game

class GameInstalledLambda(
    private val context: Context,
    private val game: Game,
    private val matching: Boolean
) {
    suspend operator fun invoke(): Boolean {
        return InstalledAppManager.isGameInstalled(context, game, matching)
    }
}
