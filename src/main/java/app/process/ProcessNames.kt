/*
 * Returns the current process's name, from Application.getProcessName on Android P and later and
 * from ActivityThread's currentProcessName by reflection below that.
 */
package app.process

import android.app.Application
import android.os.Build

object ProcessNames {

    fun getCurrentProcessName(): String {
        val currentProcessName: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null result becomes the empty string.
            currentProcessName = Application.getProcessName() ?: ""
        }
        else {
            val activityThread = Class.forName("android.app.ActivityThread")
            val currentProcessNameMethod = activityThread.getDeclaredMethod("currentProcessName")
            // currentProcessName is static, so invoke takes null as its target. Reflection
            // failures and a non-String result throw to the caller.
            currentProcessName = currentProcessNameMethod.invoke(null) as String
        }
        return currentProcessName
    }
}
