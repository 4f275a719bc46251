package ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    fun requireContextName(context: Context, name: String) {
    }

    fun requireTagAndName(context: Context, tag: String, name: String) {
    }

    fun validateTagAndName(context: Context, tag: String, name: String) {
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
