package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.model.singleton.analytics.xMilestoneClick

class MilestoneActionClick(
    private val context: Context,
    private val settings: MilestoneSettings,
    private val onDismiss: () -> Unit,
) {
    /**
     * Tracks the click before onDismiss runs, so the event is recorded even when dismissal removes
     * this content.
     */
    operator fun invoke() {
        AnalyticsTracker(context).track(settings.xMilestoneClick())
        onDismiss()
    }
}
