/*
 * Declares a named function class that takes a Game and returns a nullable value.
 */
package com.brinetia.common.model.singleton.game

import com.brinetia.common.model.models.game.Game

class GamePackageFilter : (Game) -> Any? {
    override fun invoke(game: Game): Any? {
        game.packageNumber
        throw NullPointerException()
    }
}
