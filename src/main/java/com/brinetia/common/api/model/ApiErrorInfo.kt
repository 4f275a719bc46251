package com.brinetia.common.api.model

import android.content.Context
import androidx.annotation.StringRes

/**
 * A known error: a label, the resource of its user-facing message, and its code.
 */
class ApiErrorInfo(
    val label: String,
    @StringRes val message: Int,
    val code: Int,
) {
    /**
     * The label, the message read from resources (null without a context), and the code.
     */
    fun describe(context: Context?): Triple<String, String?, Int> =
        Triple(label, context?.getString(message), code)
}
