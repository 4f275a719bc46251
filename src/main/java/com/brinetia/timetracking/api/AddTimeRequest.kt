package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody
import app.session.DailyPlayTime

class AddTimeRequest(
    private val tracker: TrackingApi,
    private val context: Context,
    private val dailyPlayTime: DailyPlayTime,
    private val hostPackage: String,
    private val timeZoneOffset: Int,
    private val plug: Int,
    private val enabled: Boolean,
    private val campaignId: String,
    private val deviceId: String,
) {
    /**
     * enabled is sent as 1 or as null, never 0. The pid and today's play time are read from
     * dailyPlayTime.
     */
    suspend operator fun invoke(): ResponseBody = tracker.requestResponse(context).addTime(
        dailyPlayTime.pid,
        hostPackage,
        timeZoneOffset,
        dailyPlayTime.todayTime,
        plug,
        if (enabled) 1 else null,
        campaignId.ifEmpty { null }.orEmpty(),
        deviceId
    )
}
