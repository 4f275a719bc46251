/*
 * Drives an activity through start, stop and restart and checks AnalyticsSession along the way. It
 * must hold a session id in the foreground, drop to NULL_SESSION_ID after going to the background,
 * and get a new id on return. The content provider must be set up first so the startup
 * initializers register the listener before the activity starts.
 */
package com.brinetia.common.component.listener

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.brinetia.common.model.singleton.analytics.AnalyticsSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLifecycleListenerTest {

    @Test
    fun backgroundAndForegroundRunTheCallbacks() {
        // What the system does at process start with the manifest's providers.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.brinetia.hex.androidx-startup")
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val first = AnalyticsSession.sessionId
        assertNotEquals(AnalyticsSession.NULL_SESSION_ID, first)

        controller.pause().stop()
        // Idling the main looper for a simulated second lets main-looper work posted with up to
        // that delay run before the id is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AnalyticsSession.NULL_SESSION_ID, AnalyticsSession.sessionId)

        controller.start()
        assertNotEquals(AnalyticsSession.NULL_SESSION_ID, AnalyticsSession.sessionId)
        assertNotEquals(first, AnalyticsSession.sessionId)
    }
}
