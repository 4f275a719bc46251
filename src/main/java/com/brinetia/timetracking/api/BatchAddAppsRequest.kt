package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody

/**
 * Every field may be null. sendTrackingRequest builds one with no context, apps, host package
 * or timestamp.
 */
class BatchAddAppsRequest(
    private val tracker: TrackingApi,
    private val context: Context?,
    private val apps: String?,
    private val hostPackage: String?,
    private val timestamp: Long
) {
    // A zero timestamp is sent as no timestamp at all.
    suspend operator fun invoke(): ResponseBody = tracker
        .requestResponse(context)
        .batchAddApps(apps.orEmpty(), hostPackage.orEmpty(), if (timestamp == 0L) null else timestamp)
}
