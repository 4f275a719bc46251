package analytics

import android.content.Context
import android.os.Bundle
import org.json.JSONObject

/**
 * Sends one named event, with the bundle's entries as its properties, to Mixpanel through
 * [Analytics] (its token and server settings). ui/lifecycle's LifecycleAnalytics passes a bundle.
 */
object AnalyticsLogger {
    fun logEvent(context: Context, name: String, params: Bundle? = null) {
        val properties = JSONObject()
        params?.keySet()?.forEach { key -> properties.put(key, params.get(key)) }
        Analytics.mixpanel(context).track(name, properties)
    }
}
