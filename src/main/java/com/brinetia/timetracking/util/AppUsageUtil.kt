/*
 * Reports on app activity on the device: the package that came to the foreground most recently,
 * whether a given service class is running, and a lookup of a cached flag. The foreground query
 * reads usage-stats events from the last hour when the API level and usage access allow it, and
 * otherwise takes the first running process. An empty string means that no package was found.
 */
package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import app.permissions.UsageStatsAccess
import ui.util.TimeUnits

object AppUsageUtil {

    /**
     * The keys may be null, and getCachedFlag reads only the entry under the null key.
     */
    val cache = HashMap<String?, Boolean>()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getForegroundPackage(context: Context): String {
        var packageName: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
            && UsageStatsAccess.hasUsageStatsPermission(context)) {
            packageName = ""
            val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val currentTime = System.currentTimeMillis()
            val events = usageStatsManager
                .queryEvents(currentTime - TimeUnits.hoursToMillis(1), currentTime)

            val event = UsageEvents.Event()

            // Each MOVE_TO_FOREGROUND event overwrites packageName, so the last one read in the
            // hour wins. With no such event, the empty string is returned.
            while (events.hasNextEvent()) {
                events.getNextEvent(event)

                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND)
                    packageName = event.packageName
            }
        } else {
            // Without usage access, fall back to the first running process
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processList = activityManager.runningAppProcesses

            if (processList != null && processList[0] != null && processList[0].processName != null) {
                packageName = processList[0].processName
            } else
                packageName = ""
        }
        return packageName
    }

    @JvmStatic
    fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false

        // Passing Int.MAX_VALUE sets no practical limit on how many services are listed.
        val runningServices = manager.getRunningServices(Int.MAX_VALUE) ?: return false

        for (serviceInfo in runningServices) {
            if (null != serviceInfo
                && null != serviceInfo.service
                && serviceClass.name == serviceInfo.service.className
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Returns the flag stored under the null key. With no entry for that key, it throws
     * NullPointerException.
     */
    suspend fun getCachedFlag(): Boolean {
        val key: String? = null
        if (cache[key] != null) {
            return cache[key] ?: false
        }
        throw NullPointerException()
    }
}
