package com.brinetia.timetracking.scheduler.service

import android.content.Intent
import app.scope.AppScope
import app.session.DailyPlayTime
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.scheduler.service.abstracts.TimedService
import com.brinetia.timetracking.api.AddTimeRequest
import com.brinetia.timetracking.api.TrackingApi
import com.brinetia.timetracking.util.AppUsageUtil
import app.session.PlaySession
import app.session.SchedulerChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import settings.TrackingSettings
import ui.util.TimeUnits
import java.util.TimeZone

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
        isTrackingEnabled = TrackingSettings.isTrackingEnabled(this)

        val launchedGamePackage = intent?.getStringExtra("launched_game_extra")

        // A start without a game, or with this app itself, keeps what is tracked.
        if (isTrackingEnabled && launchedGamePackage != null && launchedGamePackage != packageName) {
            onGameLoaded(Game().apply { packageNumber = launchedGamePackage })
        }
        return START_STICKY
    }

    override fun getIntervalMillis(): Long = pollInterval

    /**
     * Runs on the timer every pollInterval. While the game is in the foreground its time is saved
     * every recheckMidPoll; once it has left, its session is closed and tracking ends.
     */
    override fun runTask() {
        val game = currentPackage
        if (game == null || game == "noCurrentGame") {
            return
        }
        runBlocking {
            // 1: the game is in the foreground; 2: launched, with gameSwitchDelay to get there.
            if (AppUsageUtil.getForegroundPackage(this@GameTimeService) == game) {
                checkState = 1
            } else if (System.currentTimeMillis() - startTime >= gameSwitchDelay) {
                checkState = 0
            }
            if (checkState == 0) {
                SessionCheckLambda(this@GameTimeService)()
            } else {
                runPendingSessionSave(this@GameTimeService)
            }
        }
    }

    /**
     * Sends the session's time to the tracking server as play time of its game.
     */
    private suspend fun uploadSession(dailyPlayTime: DailyPlayTime) {
        val api = TrackingApi()
        api.apiCall(
            AddTimeRequest(
                api, this, dailyPlayTime, packageName, TimeZone.getDefault().rawOffset, 1, false, "", ""
            )::invoke
        )
    }

    companion object TrackingCompanion {
        private var running: GameTimeService? = null
        private val gameSwitchDelay: Long
        val recheckMidPoll: Long
        val pollInterval: Long

        init {
            gameSwitchDelay = TimeUnits.secondsToMillis(5)
            recheckMidPoll = TimeUnits.secondsToMillis(60)
            pollInterval = TimeUnits.secondsToMillis(2)
        }

        @JvmStatic
        fun stopTracking() {
            running?.stopSelf()
        }
    }

    // Replaces the running play session once the given interval has passed since the last update
    internal suspend fun runTrackingCycle(
        gamePackage: String?,
        minInterval: Long
    ) {
        // While SchedulerService is reported running, the whole cycle is skipped and no session is
        // touched.
        if (AppUsageUtil.isServiceRunning(SchedulerService::class.java, this)) {
            return
        }

        if (gamePackage != null) {
            if (checkState == 2 && System.currentTimeMillis() - startTime < gameSwitchDelay) {
                checkState = 1
            }

            timer?.refresh()
        }

        timer?.let {
            val currentTime = System.currentTimeMillis()
            // Throttle: with lastUpdateTime 10,000 and minInterval 2,000, any call before 12,000
            // returns without replacing the session.
            if (currentTime < lastUpdateTime + minInterval) {
                return
            }
            lastUpdateTime = System.currentTimeMillis()

            val shouldStartNewSession = sessionRecord == null
            if (shouldStartNewSession) {
                SchedulerChecks.ContextChecks.checkContext(this)
                sessionRecord = null
            }

            // The old session is stopped before it is copied, so the copy holds the stopped state.
            it.stop()
            val previousSession = PlaySession(it)

            // The replacement session keeps the tracked package.
            timer = PlaySession(gamePackage ?: it.name)

            uploadSession(previousSession.dailyPlayTime)
        }
    }

    internal fun resetCurrentGame() {
        currentPackage = "noCurrentGame"
        timer = null
        sessionRecord = null
    }

    internal fun onGameLoaded(game: Game?) {
        if (game == null) {
            return
        }
        val session = PlaySession(game.packageNumber)
        currentPackage = game.packageNumber
        timer = session
        sessionRecord = null
        lastUpdateTime = System.currentTimeMillis()
        checkState = 2
        AppScope.scope.launch(Dispatchers.IO) { GameStartLambda(this@GameTimeService, session, game, true)() }
    }

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onDestroy() {
        super.onDestroy()
        val previousPackage = currentPackage
        val previousTimer = timer
        // packageName is this app's own package, so tracking it as a game is excluded.
        if (isTrackingEnabled && previousPackage != packageName) {
            // The open session of a tracked game is closed and sent.
            if (previousPackage != "noCurrentGame" && previousTimer != null) {
                previousTimer.stop()
                AppScope.scope.launch(Dispatchers.IO) { uploadSession(previousTimer.dailyPlayTime) }
            }
        }
        currentPackage = "noCurrentGame"
        timer = null
        sessionRecord = null
        running = null
    }
}
