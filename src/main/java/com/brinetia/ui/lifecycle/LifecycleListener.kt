/*
 * Turns Android lifecycle events into Compose effects: ListenTo observes the current lifecycle
 * owner and launches a suspend action in the given scope each time the chosen event fires, and
 * LifecycleAnalytics uses two such listeners to log one event on resume and another on pause.
 */
package com.brinetia.ui.lifecycle

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ListenTo(
    event: Lifecycle.Event,
    scope: CoroutineScope = rememberCoroutineScope(),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    action: suspend () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner removes the old observer before registering again.
    DisposableEffect(lifecycleOwner) {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, observedEvent: Lifecycle.Event) {
                if (observedEvent == event) {
                    // By default the scope is cancelled when this composable leaves composition.
                    scope.launch(dispatcher) { action() }
                }
            }
        }
        // Adding an observer replays events up to the current state, so ON_RESUME fires at once if
        // already resumed.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

@Composable
fun LifecycleAnalytics(
    resumeEvent: String,
    pauseEvent: String,
    bundle: Bundle? = null,
) {
    val context = LocalContext.current
    ListenTo(Lifecycle.Event.ON_RESUME) {
        AnalyticsLogger.logEvent(context, resumeEvent, bundle)
    }
    ListenTo(Lifecycle.Event.ON_PAUSE) {
        AnalyticsLogger.logEvent(context, pauseEvent, bundle)
    }
}
