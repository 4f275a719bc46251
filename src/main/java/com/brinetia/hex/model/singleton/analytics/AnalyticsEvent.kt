/*
 * Pairs an event name with a mutable JSON object of parameters for tracking.
 */
package com.brinetia.hex.model.singleton.analytics

import org.json.JSONObject

open class AnalyticsEvent(
    val name: String,
    var params: JSONObject = JSONObject(),
)
