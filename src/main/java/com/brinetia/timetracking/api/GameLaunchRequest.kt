package com.brinetia.timetracking.api

import android.content.Context
import okhttp3.ResponseBody

class GameLaunchRequest(
    private val tracker: TrackingApi,
    private val context: Context,
    private val timeZoneOffset: Int,
    private val gamePackage: String,
    private val hostPackage: String,
    private val plug: Int
) {
    /**
     * Every upload from here sends time = 1. timeZoneOffset travels as tz, gamePackage as pid,
     * hostPackage as bid and plug as plug.
     */
    suspend operator fun invoke(): ResponseBody = tracker
        .requestResponse(context)
        .recordGameLaunch(
            timeZoneOffset,
            1,
            gamePackage,
            hostPackage,
            plug
        )
}
