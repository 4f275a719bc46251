package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody

/**
 * Every field may be null. sendTrackingRequest builds one with no context, package, name or
 * timestamp.
 */
class EventUploadRequest(
    private val tracker: TrackingApi,
    private val context: Context?,
    private val packageId: String?,
    private val name: String?,
    private val timestamp: Long
) {
    // A zero timestamp is sent as no timestamp at all.
    suspend operator fun invoke(): ResponseBody = tracker
        .requestResponse(context)
        .batchAddApps(packageId.orEmpty(), name.orEmpty(), if (timestamp == 0L) null else timestamp)
}
