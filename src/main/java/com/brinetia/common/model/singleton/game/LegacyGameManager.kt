package com.brinetia.common.model.singleton.game

import android.content.Context
import com.brinetia.common.util.storage.AppStorage
import java.util.LinkedList
import ui.util.TimeUnits

@Deprecated(message = "Now we can use the MixlistViewModel. This still exists for Ecoplay.")
abstract class LegacyGameManager() {

    companion object {

        var clickFailLimit = 0

        init {
            val clickFailTimeLimit = TimeUnits.hoursToMillis(24)
            val playConfScanLimit = TimeUnits.hoursToMillis(24)
        }

    }

    object ClickFailsAccess {

        fun getClickFails(context: Context): LinkedList<ClickFail> {
            return AppStorage.loadList(context, ClickFailsLambda())
        }

    }

}
