package analytics

import android.content.Context

object AnalyticsLogger {

    fun logEvent(context: Context, event: String) = Analytics.sendToMixPanel(context, event)
}
