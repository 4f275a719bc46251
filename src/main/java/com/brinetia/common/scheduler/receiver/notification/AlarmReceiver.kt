/*
 * Receives alarm broadcasts and dispatches on the integer alarm_type extra. Type 1 starts an
 * asynchronous submission of stored analytics records, and all other values are ignored.
 */
package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.model.singleton.analytics.AnalyticsRecorder
import com.brinetia.common.util.error.ErrorUtils
import ui.util.ContextUtils

open class AlarmReceiver : BroadcastReceiver() {

    class AlarmEmptyHolder

    /**
     * Marked final, so subclasses cannot change how alarms are dispatched.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -1, which falls into the ignored branch.
        val alarmType = intent.getIntExtra("alarm_type", -1)
        when(alarmType) {
            1 -> {
                submitAnalyticsRecords(context, alarmType)
            }
            else -> {}
        }
    }

    private fun submitAnalyticsRecords(context : Context, type: Int) {
            // Only failures thrown while starting the task reach the catch below. Errors raised
            // inside the task are handled by SubmitAllTask itself and never arrive here.
            try {
                AnalyticsRecorder.SubmitAllTask().execute()
            }
            catch(e : Exception) {
                val bundle = Bundle()
                bundle.putInt("TYPE", type)
                bundle.putString("MESSAGE", e.message)
                bundle.putString("STACK_TRACE", ErrorUtils.encodeStackTrace(e))
                ContextUtils.logEvent(context, "ON_RECEIVE_ERROR")
            }
    }

}
