package ui.util

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Event hooks: each sends its event to analytics (Mixpanel), a tagged one as tag + name.
 */
object ContextUtils {

    fun logEvent(context: Context, name: String) {
        Analytics.sendToMixPanel(context, name)
    }

    fun logTaggedEvent(context: Context, tag: String, name: String) {
        Analytics.sendToMixPanel(context, tag + name)
    }

    fun logLifecycleEvent(context: Context, tag: String, name: String) {
        Analytics.sendToMixPanel(context, tag + name)
    }
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity appears; an application or other
 * non-wrapper context yields null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
