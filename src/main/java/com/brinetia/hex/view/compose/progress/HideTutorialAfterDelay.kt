/*
 * Does nothing if the tutorial is not visible; otherwise it logs a show event, waits ten seconds,
 * calls updateTutorialVisibility and logs a hide event.
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.runtime.State
import ui.util.TimeUnits
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.delay

internal suspend fun hideTutorialAfterDelay(
    context: Context,
    visibleState: State<Boolean>
) {
    if (!visibleState.value) return
    AnalyticsTracker(context).track(AnalyticsEventFactory.showTutorial())
    // If the calling coroutine is cancelled during this delay, neither the update nor the hide
    // event runs.
    delay(TimeUnits.secondsToMillis(10))
    updateTutorialVisibility(context)
    AnalyticsTracker(context).track(AnalyticsEventFactory.hideTutorial())
}
