/*
 * Declares what time-tracking setup provides (initialize, getToken, config); the nested
 * Bootstrapper calls InstalledAppManager.updateLastUsed with the context and then always returns
 * Pair(null, null).
 */
package com.brinetia.timetracking.di

import android.content.Context
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import ui.util.TimeUnits

interface TimeTrackingBootstrap {
    companion object StaticInit {
        init {
            TimeUnits.secondsToMillis(90)
        }
    }

    object Bootstrapper {
        suspend fun bootstrap(context: Context): Pair<Any?, Any?> {
            InstalledAppManager.updateLastUsed(context)
            return Pair(null, null)
        }
    }

    fun initialize(context: Context)

    fun getToken(): String

    val config: Any

}
