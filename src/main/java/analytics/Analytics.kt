package analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Sends events to Mixpanel. The project token and the server are settings: the token stays a
 * placeholder until the host sets it, and tests point the server at this machine.
 */
object Analytics {

    @JvmStatic
    var mixpanelToken: String = "YOUR_MIXPANEL_TOKEN"

    /**
     * Null keeps Mixpanel's own server.
     */
    @JvmStatic
    var mixpanelServerUrl: String? = null

    @JvmStatic
    fun mixpanel(context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, mixpanelToken, false).also { mixpanel ->
            mixpanelServerUrl?.let { mixpanel.setServerURL(it) }
        }

    /**
     * Nothing is sent without a context.
     */
    @JvmStatic
    fun sendToMixPanel(context: Context?, event: String) {
        context?.let { mixpanel(it).track(event) }
    }
}
