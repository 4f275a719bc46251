/*
 * Builds each named analytics event the library reports, with one factory method per event, so
 * callers never spell event names themselves. Most methods return a bare AnalyticsEvent with empty
 * parameters. The rest fill a fresh JSONObject with the values they are given. The methods taking
 * an ApiError return an ErrorEvent, which copies the error's code, domain and message into its
 * parameters. Every call returns a new event with its own parameter object, so events handed to
 * AnalyticsTracker.track never share state.
 */
package com.brinetia.hex.model.singleton.analytics

import com.brinetia.common.api.model.ApiResult.ApiError
import com.brinetia.hex.model.models.MilestoneSettings
import json2.toJSONObject
import org.json.JSONObject

object AnalyticsEventFactory {

    fun timeTrackingStart() =
        AnalyticsEvent("TIME_TRACKING_START")

    fun timeTrackingStop() =
        AnalyticsEvent("TIME_TRACKING_STOP")

    fun addTimePaused() =
        AnalyticsEvent("ADD_TIME_PAUSED")

    fun addTimeResumed() =
        AnalyticsEvent("ADD_TIME_RESUMED")

    /**
     * Stores the given count under "timeSaved" exactly as passed, with no conversion.
     */
    fun addTimeSaved(timeSaved: Long) =
        AnalyticsEvent("ADD_TIME_SAVED",
            JSONObject()
                .put("timeSaved", timeSaved))

    /**
     * Returns an ErrorEvent, so the parameters hold the error's code, domain and message rather
     * than staying empty; the other ApiError methods work the same way.
     */
    fun addTimeFail(error: ApiError) =
        ErrorEvent("ADD_TIME_FAIL", error)

    fun hexOpened() =
        AnalyticsEvent("HEX_OPENED")

    fun userEligible() =
        AnalyticsEvent("USER_ELIGIBLE")

    fun launchHex() =
        AnalyticsEvent("LAUNCH_HEX")

    fun startHex() =
        AnalyticsEvent("START_HEX")

    fun showHexLastUser() =
        AnalyticsEvent("SHOW_HEX_LAST_USER")

    fun showHexLastUserFail() =
        AnalyticsEvent("SHOW_HEX_LAST_USER_FAIL")

    fun hideHex() =
        AnalyticsEvent("HIDE_HEX")

    fun userNotEligible(error: ApiError) =
        ErrorEvent("USER_NOT_ELIGIBLE", error)

    fun brinetiaAlreadyInstalled() =
        AnalyticsEvent("BRINETIA_ALREADY_INSTALLED")

    fun loginFail(error: ApiError) =
        ErrorEvent("LOGIN_FAIL", error)

    fun showMilestone() =
        AnalyticsEvent("SHOW_MILESTONE")

    fun showMilestoneFail(error: ApiError) =
        ErrorEvent("SHOW_MILESTONE_FAIL", error)

    fun rewardUser() =
        AnalyticsEvent("REWARD_USER")

    fun rewardUserFail(error: ApiError) =
        ErrorEvent("REWARD_USER_FAIL", error)

    /**
     * Serialises the whole MilestoneSettings into a nested JSON object under
     * "preloadedMilestoneSettings"; milestoneShow, milestoneDismiss, installBrinetiaClick and
     * xMilestoneClick attach it the same way.
     */
    fun progressMeterClick(preloadedMilestoneSettings: MilestoneSettings) =
        AnalyticsEvent("PROGRESS_METER_CLICK",
            JSONObject()
                .put("preloadedMilestoneSettings",
                    preloadedMilestoneSettings.toJSONObject()))

    fun showNotification() =
        AnalyticsEvent("SHOW_NOTIFICATION")

    fun hideNotification() =
        AnalyticsEvent("HIDE_NOTIFICATION")

    fun showTutorial() =
        AnalyticsEvent("SHOW_TUTORIAL")

    fun hideTutorial() =
        AnalyticsEvent("HIDE_TUTORIAL")

    fun launchShow() =
        AnalyticsEvent("LAUNCH_SHOW")

    fun launchAccept() =
        AnalyticsEvent("LAUNCH_ACCEPT")

    fun milestoneShow(preloadedMilestoneSettings: MilestoneSettings) =
        AnalyticsEvent("MILESTONE_SHOW",
            JSONObject()
                .put("preloadedMilestoneSettings",
                    preloadedMilestoneSettings.toJSONObject()))

    fun milestoneDismiss(preloadedMilestoneSettings: MilestoneSettings) =
        AnalyticsEvent("MILESTONE_DISMISS",
            JSONObject()
                .put("preloadedMilestoneSettings",
                    preloadedMilestoneSettings.toJSONObject()))

    fun installBrinetiaClick(preloadedMilestoneSettings: MilestoneSettings) =
        AnalyticsEvent("INSTALL_BRINETIA_CLICK",
            JSONObject()
                .put("preloadedMilestoneSettings",
                    preloadedMilestoneSettings.toJSONObject()))

    fun installLinkTimeout() =
        AnalyticsEvent("INSTALL_LINK_TIMEOUT")

    fun invalidInstallLink() =
        AnalyticsEvent("INVALID_INSTALL_LINK")

    fun invalidInstallGame(marketLink: String) =
        AnalyticsEvent("INVALID_INSTALL_GAME",
            JSONObject()
                .put("marketLink", marketLink))

    /**
     * Stores the throwable's message and its full stack trace text; org.json drops a key put with
     * a null value, so an exception without a message yields only "stack".
     */
    fun playstoreLaunchFail(exception: Throwable) =
        AnalyticsEvent("PLAYSTORE_LAUNCH_FAIL",
            JSONObject()
                .put("message", exception.message)
                .put("stack", exception.stackTraceToString()))

    fun xMilestoneClick(preloadedMilestoneSettings: MilestoneSettings) =
        AnalyticsEvent("X_MILESTONE_CLICK",
            JSONObject()
                .put("preloadedMilestoneSettings",
                    preloadedMilestoneSettings.toJSONObject()))

    /**
     * A null message leaves the "message" key out, so the event then carries an empty parameter
     * object.
     */
    fun noDid(message: String?) =
        AnalyticsEvent("NO_DID",
            JSONObject()
                .put("message", message))
}
