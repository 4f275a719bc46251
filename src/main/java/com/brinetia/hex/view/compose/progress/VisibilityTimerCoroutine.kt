/*
 * Sets a visibility flag for a fixed delay and tracks an analytics event when it turns on and
 * again when it turns off.
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.delay

// Shows the overlay for delayMillis, logging analytics when it is shown and hidden.
internal suspend fun visibilityTimer(
    count: Int,
    context: Context,
    delayMillis: Long,
    isVisible: MutableState<Boolean>
) {
    // A count of zero or less leaves the flag untouched and tracks nothing.
    if (count > 0) {
        isVisible.value = true
        AnalyticsTracker(context).track(
            AnalyticsEventFactory.showNotification()
        )
        // If the coroutine is cancelled here, the flag stays true and the hide event is not
        // tracked.
        delay(delayMillis)
        isVisible.value = false
        AnalyticsTracker(context).track(
            AnalyticsEventFactory.hideNotification()
        )
    }
}
