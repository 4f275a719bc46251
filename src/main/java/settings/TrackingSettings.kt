package settings

import android.content.Context
import app.permissions.UsageStatsAccess

object TrackingSettings {
    /**
     * Games are tracked only with usage access, which is what tells the app in the foreground.
     */
    fun isTrackingEnabled(context: Context): Boolean {
        return UsageStatsAccess.hasUsageStatsPermission(context)
    }
}
