package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody

class ReportUploadRequest(
    private val tracker: TrackingApi,
    private val context: Context,
    private val code: Int,
    private val message: String,
    private val domain: String,
    private val level: Int
) {
    /**
     * Every upload from here sends time = 1. code travels as tz, message as pid, domain as bid and
     * level as plug.
     */
    suspend operator fun invoke(): ResponseBody = tracker
        .requestResponse(context)
        .recordGameLaunch(
            code,
            1,
            message,
            domain,
            level
        )
}
