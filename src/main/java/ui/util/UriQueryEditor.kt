package ui.util

import android.net.Uri

/**
 * Replaces the value of the "units" query param, keeping the other query params as they are.
 */
fun Uri.Builder.withUnitsParam(newValue: Int): Uri.Builder {
    // Snapshot the query before clearing it, since the loop reads names and values from it.
    val uri = build()
    clearQuery()
    // Repeated names keep only their first value; a missing units param is not added.
    for (paramName in uri.queryParameterNames) {
        if (paramName == "units") {
            appendQueryParameter(paramName, newValue.toString())
        } else {
            appendQueryParameter(paramName, uri.getQueryParameter(paramName))
        }
    }
    return this
}

object UriQueryEditor {
    fun withUnitsParam(builder: Uri.Builder, newValue: Int): Uri.Builder = builder.withUnitsParam(newValue)
}
