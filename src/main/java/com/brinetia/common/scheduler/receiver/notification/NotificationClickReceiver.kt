/*
 * Handles a notification tap by launching the activity Intent carried in the
 * android.intent.extra.INTENT extra. A push-opened event is logged only when an analytics_bundle
 * extra is present, and a missing Intent is reported as a failure.
 */
package com.brinetia.common.scheduler.receiver.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.messages.MessageChecks
import ui.util.ContextUtils

class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive( context: Context, intent: Intent ) {
        // API 33 and later use the typed lookup. Older versions use a safe cast, so a value that
        // is not an Intent becomes null.
        val activityIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "android.intent.extra.INTENT",
                Intent::class.java
            )
        }
        else {
            intent.getParcelableExtra<Parcelable>("android.intent.extra.INTENT") as? Intent
        }
        if (activityIntent != null) {
            // This flag is required because the activity is started from a receiver context rather
            // than an activity.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(activityIntent)
            intent.getBundleExtra("analytics_bundle")?.let {
                ContextUtils.logEvent(context, "BRINETIA_PUSH_OPENED")
            }
        } else {
            MessageChecks.reportFailure("NotificationClickReceiver activityIntent null")
        }
    }
}
