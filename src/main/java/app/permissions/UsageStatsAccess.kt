/*
 * Reports whether this app's own uid may read usage statistics by asking AppOpsManager, and keeps
 * a default time-bank goal equal to what TimeUnits.minutesToMillis returns for 10.
 */
package app.permissions

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import ui.util.TimeUnits

object UsageStatsAccess {

    val DEFAULT_TIME_BANK_GOAL = TimeUnits.minutesToMillis(10)

    fun hasUsageStatsPermission(context: Context): Boolean {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            )
            // Only MODE_ALLOWED counts as granted, so any other mode, MODE_DEFAULT included,
            // yields false.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package manager cannot find this app's own package, the check answers false.
            return false
        }

    }
    
}
