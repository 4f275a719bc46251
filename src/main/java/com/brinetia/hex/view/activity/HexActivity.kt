package com.brinetia.hex.view.activity

import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

/**
 * The least of HexActivity that the API layer needs: HexErrorHandler hides the overlay on error
 * 782, and RemoteConfigLoader is called with the activity. The full activity waits under
 * src/unbuilt/java and replaces this file.
 */
class HexActivity : UnityActivity() {

    fun hideHex() {
        AnalyticsTracker(this).track(AnalyticsEventFactory.hideHex())
    }
}
