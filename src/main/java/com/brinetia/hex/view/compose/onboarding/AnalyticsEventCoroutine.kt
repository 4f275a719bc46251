/*
 * Records one launch-show analytics event each time it runs as a suspending block on a coroutine
 * scope.
 */
package com.brinetia.hex.view.compose.onboarding

import android.content.Context
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

internal class AnalyticsEventCoroutine(
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new tracker is built from the stored context on every run rather than being kept
        // between calls.
        val tracker = AnalyticsTracker(context)
        tracker.track(AnalyticsEventFactory.launchShow())
    }
}
