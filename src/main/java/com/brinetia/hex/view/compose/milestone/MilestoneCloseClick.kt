/*
 * Callable close action: each invocation tracks the xMilestoneClick analytics event built from the
 * settings, then runs the dismiss callback.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

class MilestoneCloseClick(
    private val context: Context,
    private val settings: MilestoneSettings,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A new tracker is created from the context on every call.
        AnalyticsTracker(context).track(AnalyticsEventFactory.xMilestoneClick(settings))
        onDismiss()
    }
}
