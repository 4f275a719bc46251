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
     * Every upload from here is flagged with isReport = 1. code travels as error and level travels
     * as status.
     */
    suspend operator fun invoke(): ResponseBody = tracker
        .requestResponse(context)
        .recordGameLaunch(
            error = code,
            isReport = 1,
            text = message,
            domain = domain,
            status = level
        )
}
