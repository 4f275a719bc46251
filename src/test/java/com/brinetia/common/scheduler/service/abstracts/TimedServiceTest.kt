/*
 * Starts a ShowNotificationService subclass that counts calls and checks that one start command
 * shows exactly one notification.
 */
package com.brinetia.common.scheduler.service.abstracts

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimedServiceTest {

    class CountingNotificationService : ShowNotificationService() {
        var shown = 0
        override fun showNotification() {
            shown++
        }
    }

    @Test
    fun notificationServiceShowsItsNotificationOnStart() {
        // create and startCommand run onCreate and onStartCommand with flags 0 and start id 1;
        // destroy then ends the service.
        val controller = Robolectric.buildService(CountingNotificationService::class.java).create().startCommand(0, 1)
        assertEquals(1, controller.get().shown)
        controller.destroy()
    }
}
