/*
 * Declares a service that refuses binding and stops itself when started with a null intent, plus a
 * shared table of index pairs.
 */
package com.brinetia.timetracking.scheduler.service

import android.animation.ValueAnimator
import android.app.Service
import android.content.Intent
import android.os.IBinder

internal class SchedulerService: Service() {



    companion object {

        val TrackingPatterns = listOf(
            listOf(0, 1),
            listOf(3, 4),
            listOf(8, 9),
            listOf(10, 11),
        )


        fun createAnimator(scheduler: SchedulerService?): ValueAnimator? {
            return null
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The system passes a null intent when it restarts a sticky service. stopSelf ends the
     * service, but the superclass result is still returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return if (intent != null) {
            super.onStartCommand(intent, flags, startId)
        } else {
            stopSelf()
            super.onStartCommand(intent, flags, startId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    class SchedulerServiceState
}
