package com.brinetia.ui.time

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Will toggle back and forth between two booleans every [enabledDelay] and [disabledDelay]
 * milliseconds
 *
 * @param enabledDelay time to stay enabled (true)
 * @param disabledDelay time to stay disabled (false)
 *
 * @return whether the toggle is currently enabled or not
 */
@Composable
fun toggleEvery(enabledDelay: Long, disabledDelay: Long): Boolean {

    // Starts false, so the first flip comes after disabledDelay.
    val enabled = remember { mutableStateOf(false) }

    // Keyed on the state, so each flip disposes this effect and schedules exactly one next flip.
    DisposableEffect(enabled.value) {

        val handler = Handler(Looper.getMainLooper())

        // The same Runnable is posted and later removed, since Handler matches callbacks by
        // identity.
        val toggle = Runnable { enabled.value = !enabled.value }

        handler.postDelayed(
            toggle,
            if (enabled.value) enabledDelay else disabledDelay)

        HandlerCallbackEffect(handler, toggle)
    }

    return enabled.value
}
