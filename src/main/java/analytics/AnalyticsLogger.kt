package analytics

import android.content.Context
import android.os.Bundle
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Sends one named event, with the bundle's entries as its properties, to Mixpanel under the same
 * project token the hex AnalyticsTracker uses. (Only what ui/lifecycle's LifecycleAnalytics calls.)
 */
object AnalyticsLogger {
    fun logEvent(context: Context, name: String, params: Bundle? = null) {
        val properties = JSONObject()
        params?.keySet()?.forEach { key -> properties.put(key, params.get(key)) }
        MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false).track(name, properties)
    }
}
