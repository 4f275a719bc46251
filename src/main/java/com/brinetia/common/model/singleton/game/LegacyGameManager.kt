/*
 * Holds a deprecated manager's shared click-fail limit and loads stored ClickFail records through
 * AppStorage.
 */
package com.brinetia.common.model.singleton.game

import android.content.Context
import com.brinetia.common.util.storage.AppStorage
import java.util.LinkedList

@Deprecated(message = "Now we can use the MixlistViewModel. This still exists for Ecoplay.")
abstract class LegacyGameManager() {

    companion object {

        /**
         * Held in the companion, so all code shares one value, which starts at 0.
         */
        var clickFailLimit = 0

    }

    object ClickFailsAccess {

        /**
         * AppStorage is told the element type through a ClickFailListType instance.
         */
        fun getClickFails(context: Context): LinkedList<ClickFail> {
            return AppStorage.loadList(context, ClickFailListType())
        }

    }

}
