package ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Suppress("UNUSED_PARAMETER")
fun Context.requireContextName(name: String) {
}

@Suppress("UNUSED_PARAMETER")
fun Context.requireTagAndName(tag: String, name: String) {
}

@Suppress("UNUSED_PARAMETER")
fun Context.validateTagAndName(tag: String, name: String) {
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
