package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.brinetia.common.model.singleton.analytics.AnalyticsRecorder
import com.brinetia.common.util.error.ErrorUtils
import ui.util.ContextUtils

open class AlarmReceiver : BroadcastReceiver() {

    class AlarmEmptyHolder

    companion object {
        init {
            val sdkVersion = Build.VERSION.SDK_INT
        }
    }

    final override fun onReceive(context: Context, intent: Intent) {
        val alarm_priority = intent.getIntExtra("alarm_type", -1)
        when(alarm_priority) {
            1 -> {
                executeAlarm1(context, alarm_priority)
            }
            else -> {}
        }
    }

    private fun executeAlarm1(context : Context, type: Int) {
            val analyticsRecorderTask = try {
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
