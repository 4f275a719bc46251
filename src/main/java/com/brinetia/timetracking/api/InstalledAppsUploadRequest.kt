package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody
import app.session.DailyPlayTime

class InstalledAppsUploadRequest(
    private val tracker: TrackingApi,
    private val context: Context,
    private val appInfo: DailyPlayTime,
    private val packageId: String,
    private val count: Int,
    private val flags: Int,
    private val enabled: Boolean,
    private val extra: String,
    private val source: String,
) {
    /**
     * enabled is sent as 1 or as null, never 0. The pid and today's play time are read from
     * appInfo, not from the constructor arguments.
     */
    suspend operator fun invoke(): ResponseBody = tracker.requestResponse(context).addTime(
        appInfo.pid,
        packageId,
        count,
        appInfo.todayTime,
        flags,
        if (enabled) 1 else null,
        extra.ifEmpty { null }.orEmpty(),
        source
    )
}
