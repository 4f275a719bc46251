package com.brinetia.timetracking.scheduler.service

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.scheduler.service.abstracts.TimedService
import com.brinetia.timetracking.util.AppUsageUtil
import app.session.PlaySession
import app.session.SchedulerChecks
import settings.TrackingSettings
import ui.util.TimeUnits

/**
 * Per-game play timing for the service, driven one step at a time by runTrackingCycle.
 */
class GameTimeService : TimedService() {
    /**
     * Only this class can assign it. "noCurrentGame" marks no tracked game, which is distinct from
     * null.
     */
    internal var currentPackage: String? = null
        private set
    private var timer: PlaySession? = null
    private var sessionRecord: SchedulerChecks? = null
    private var lastUpdateTime: Long = 0
    private var isTrackingEnabled = false
    private var checkState = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val startTime = System.currentTimeMillis()
        isTrackingEnabled = TrackingSettings.isTrackingEnabled(this)
        val sdkVersion = Build.VERSION.SDK_INT

        val launchedGamePackage = intent?.getStringExtra("launched_game_extra")

        throw NullPointerException()
    }

    companion object TrackingCompanion {
        private val gameSwitchDelay: Long
        val recheckMidPoll: Long
        val pollInterval: Long

        init {
            TimeUnits.secondsToMillis(2)
            TimeUnits.secondsToMillis(20)
            TimeUnits.secondsToMillis(8)
            // Only three of these conversions are kept in fields. The other results are discarded.
            gameSwitchDelay = TimeUnits.secondsToMillis(5)
            TimeUnits.secondsToMillis(60)
            TimeUnits.secondsToMillis(90)
            recheckMidPoll = TimeUnits.secondsToMillis(60)
            pollInterval = TimeUnits.secondsToMillis(2)
            TimeUnits.secondsToMillis(60)
            TimeUnits.secondsToMillis(5)
            TimeUnits.secondsToMillis(90)
            TimeUnits.secondsToMillis(5)
        }

        @JvmStatic
        fun stopTracking() {
            throw NullPointerException()
        }
    }

    // Replaces the running play session once the given interval has passed since the last update
    internal suspend fun runTrackingCycle(
        excludePackages: String?,
        timeOffset: Long
    ) {
        // While SchedulerService is reported running, the whole cycle is skipped and no session is
        // touched.
        if (AppUsageUtil.isServiceRunning(SchedulerService::class.java, this)) {
            return
        }

        if (excludePackages != null) {
            if (checkState == 2 && System.currentTimeMillis() < gameSwitchDelay) {
                checkState = 1
            }

            timer?.refresh()
        }

        timer?.let {
            val currentTime = System.currentTimeMillis()
            // Throttle: with lastUpdateTime 10,000 and timeOffset 2,000, any call before 12,000
            // returns without replacing the session.
            if (currentTime < lastUpdateTime + timeOffset) {
                return
            }
            lastUpdateTime = System.currentTimeMillis()

            val s = sessionRecord
            val shouldStartNewSession = s == null
            if (shouldStartNewSession) {
                SchedulerChecks.ContextChecks.checkContext(this)
                sessionRecord = null
            }

            // The old session is stopped before it is copied, so the copy holds the stopped state.
            it.stop()
            val previousSession = PlaySession(it)

            // The replacement session is built from excludePackages, which may be null here.
            timer = PlaySession(excludePackages)

            SystemClock.elapsedRealtime()
        }
    }

    internal fun resetCurrentGame() {
        currentPackage = "noCurrentGame"
        timer = null
        sessionRecord = null
        throw NullPointerException()
    }

    internal fun onGameLoaded(game: Game?) {
        if (game == null) {
            return
        }
        throw NullPointerException()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        val previousPackage = currentPackage
        // packageName is this app's own package, so tracking it as a game is excluded.
        if (isTrackingEnabled && previousPackage != packageName) {
            if (previousPackage == "noCurrentGame") {
            }
        }
        currentPackage = "noCurrentGame"
        timer = null
        sessionRecord = null
        throw NullPointerException()
    }
}
