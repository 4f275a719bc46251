/*
 * Polls every three seconds to time the app with a fresh PlaySession per tick, then stores that
 * time locally or sends it to the API and publishes any returned User through userLiveData.
 * startPolling must run first because it creates playSession, which fetchUser swaps on every tick.
 * onForeground resets lastRefreshTime, and fetchUser drops every tick once more than
 * refreshInterval has passed since that reset.
 */
package com.brinetia.hex.viewModel

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PlaySession
import com.brinetia.common.api.model.ApiResult
import com.brinetia.hex.api.model.UserApiClient
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.timetracking.model.singleton.time.ActiveSessionHolder
import ui.util.TimeUnits
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserSessionViewModel : ViewModel() {

    val shortDelay = TimeUnits.secondsToMillis(3)
    val refreshInterval = TimeUnits.secondsToMillis(60)
    var lastRefreshTime = SystemClock.elapsedRealtime()

    val userLiveData = MutableLiveData<User?>(null)

    private var pollJob: Job? = null
    /**
     * startPolling sets this before launching the loop, so fetchUser always finds it initialized.
     */
    private lateinit var playSession: PlaySession

    fun setUser(user: User) {
        userLiveData.value = user
    }

    fun startPolling(context: Context) {
        playSession = PlaySession(context.packageName)
        // Cancelling first keeps only one loop running when polling restarts, for example through
        // onTermsAccepted.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            // Without accepted terms the job ends at once, so isPolling then returns false.
            if (!UserRepository.hasAcceptedTerms(context)) return@launch
            AnalyticsTracker(context).track(AnalyticsEventFactory.timeTrackingStart())

            while (true) {
                delay(shortDelay)
                // A null result from a dropped, locally stored or failed tick keeps the last
                // published user.
                fetchUser(context)?.let { userLiveData.value = it }
            }
        }
    }

    /**
     * Runs when the onboarding dialog's terms are accepted: polling starts only with them.
     */
    fun onTermsAccepted(context: Context) {
        startPolling(context)
    }

    fun stopPolling(context: Context) {
        AnalyticsTracker(context).track(AnalyticsEventFactory.timeTrackingStop())
        pollJob?.cancel()
    }

    fun onForeground(context: Context) {
        // Resume is reported only after more than 60 s away while the loop is still active.
        if (SystemClock.elapsedRealtime() - lastRefreshTime > refreshInterval && isPolling()) {
            AnalyticsTracker(context).track(AnalyticsEventFactory.addTimeResumed())
        }

        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    fun isPolling(): Boolean {
        return pollJob?.isActive == true
    }

    private suspend fun fetchUser(context: Context): User? {
        playSession.stop()
        // The stopped session is copied for reporting while a new one starts timing the next tick.
        var updatedPlaySession = PlaySession(playSession)
        playSession = PlaySession(context.packageName)

        // Drop the session when the app has been away longer than the refresh interval
        if (SystemClock.elapsedRealtime() - lastRefreshTime > refreshInterval) {
            // Only the first tick past the interval reports a pause: at 62 s, 62 - 3 = 59 <= 60
            // tracks it, but at 65 s, 62 > 60 does not.
            if (SystemClock.elapsedRealtime() - lastRefreshTime - shortDelay
                <= refreshInterval
            ) AnalyticsTracker(context).track(AnalyticsEventFactory.addTimePaused())

            return null
        }

        if (!UserApiClient.isEnabled(context)) {
            ActiveSessionHolder.startOrUpdate(updatedPlaySession)
            AnalyticsTracker(context).track(
                AnalyticsEventFactory.addTimeSaved(ActiveSessionHolder.session?.todayTime ?: 0)
            )
            return null
        }

        // A held session is taken and merged with this tick's session; with none held, only this
        // tick's daily time is sent.
        val currentSession =
            ActiveSessionHolder.takeSession()?.addSession(updatedPlaySession)
                ?: updatedPlaySession.dailyPlayTime

        return when (val result = UserApiClient.addTime(context, currentSession)) {
            is ApiResult.ApiError -> {
                AnalyticsTracker(context).track(AnalyticsEventFactory.addTimeFail(result))
                null
            }
            is ApiResult.ApiResultSuccess -> {
                AnalyticsTracker(context).setUserProperties(result.data.user)
                result.data.user
            }
        }
    }
}
