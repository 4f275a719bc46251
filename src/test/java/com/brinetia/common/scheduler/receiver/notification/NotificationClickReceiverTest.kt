/*
 * Sends NotificationClickReceiver a click broadcast and checks two cases. With an intent wrapped
 * in EXTRA_INTENT, it starts that intent as a new task and logs the push-opened event through
 * Mixpanel to the local HexServer. With no wrapped intent, nothing starts.
 */
package com.brinetia.common.scheduler.receiver.notification

import android.content.Intent
import android.net.Uri
import analytics.Analytics
import android.os.Bundle
import android.os.Looper
import com.brinetia.hex.server.HexServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationClickReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The analytics URL is set while the field initializes, before any test sends a click, and
     * tearDown resets it so later tests do not post here.
     */
    private val server = HexServer().start().also { Analytics.mixpanelServerUrl = it.url }

    @After
    fun tearDown() {
        Analytics.mixpanelServerUrl = null
        server.stop()
    }

    private fun click(wrapped: Intent?) {
        // Every click carries an empty analytics bundle, and only the wrapped intent changes
        // between tests.
        val click = Intent(app, NotificationClickReceiver::class.java).putExtra("analytics_bundle", Bundle())
        if (wrapped != null) click.putExtra(Intent.EXTRA_INTENT, wrapped)
        app.sendBroadcast(click)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickOpensTheWrappedIntent() {
        click(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/offer")))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("https://example.org/offer"), started.data)
        // A broadcast receiver's context is not an activity, so an activity started from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The click is logged through analytics.
        val deadline = System.currentTimeMillis() + 30_000
        // Mixpanel sends events in batches, so the loop flushes every 100 ms until the event
        // arrives or 30 seconds pass. The assert message then lists the names the server did see.
        while ("BRINETIA_PUSH_OPENED" !in server.eventNames() && System.currentTimeMillis() < deadline) {
            Analytics.mixpanel(app).flush()
            Thread.sleep(100)
        }
        assertTrue(server.eventNames().toString(), "BRINETIA_PUSH_OPENED" in server.eventNames())
    }

    @Test
    fun clickWithoutIntentOpensNothing() {
        click(null)

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
