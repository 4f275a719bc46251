/*
 * Wraps a dismiss callback so that each call first records a launch-accept analytics event, then
 * runs the callback.
 */
package com.brinetia.hex.view.compose.onboarding

import android.content.Context
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

internal class DismissWithAnalytics(
    private val context: Context,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val tracker = AnalyticsTracker(context)
        tracker.track(AnalyticsEventFactory.launchAccept())

        // Called after tracking, so the accept event is always recorded before the caller's
        // dismiss action runs.
        onDismiss()
    }
}
