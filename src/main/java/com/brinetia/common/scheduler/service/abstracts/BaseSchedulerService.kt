/*
 * Base for started services that records the start time on each start command and refuses binding.
 */
package com.brinetia.common.scheduler.service.abstracts

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class BaseSchedulerService() : Service() {

    var startTime = 0L

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Overwritten on every start command, so it measures from the latest start rather than the
        // first.
        startTime = System.currentTimeMillis()

        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    final override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {

        super.onDestroy()

        val timeToDestroy = System.currentTimeMillis() - startTime
        val bundle = Bundle()
        bundle.putString("TIME_TO_DESTROY", timeToDestroy.toString())

    }



}
