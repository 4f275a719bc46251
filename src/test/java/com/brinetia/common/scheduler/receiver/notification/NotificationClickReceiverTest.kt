package com.brinetia.common.scheduler.receiver.notification

import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationClickReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun click(wrapped: Intent?) {
        val click = Intent(app, NotificationClickReceiver::class.java)
        if (wrapped != null) click.putExtra(Intent.EXTRA_INTENT, wrapped)
        app.sendBroadcast(click)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickOpensTheWrappedIntent() {
        click(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/offer")))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("https://example.org/offer"), started.data)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun clickWithoutIntentOpensNothing() {
        click(null)

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
