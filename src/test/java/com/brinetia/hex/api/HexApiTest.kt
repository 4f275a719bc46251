/*
 * Runs UserRepository and UserApiClient calls against a local HexServer whose accounts, features
 * and refused ids each test can set. setUp points ApiUtils and Mixpanel at the server before
 * creating the HexActivity that serves as the calls' context, and tearDown stops the server. The
 * tests cover several paths: login storing features and accepted terms, counters kept on the
 * server, addTime needing the login session, errors from refusal and from a stopped server, user
 * id persistence, and event delivery to both subscribers and the server.
 */
package com.brinetia.hex.api

import analytics.Analytics
import app.feature.onboarding.FeatureConfig
import app.session.DailyPlayTime
import app.session.PlaySession
import com.brinetia.common.api.model.ApiResult.ApiError
import com.brinetia.common.api.model.ApiResult.ApiResultSuccess
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.Hex
import com.brinetia.hex.api.model.UserApiClient
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.server.HexServer
import com.brinetia.hex.view.activity.HexActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The API jobs, each run against the hex server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class HexApiTest {

    private val server = HexServer()
    private lateinit var activity: HexActivity

    @Before
    fun setUp() {
        server.start()
        ApiUtils.baseUrl = server.url
        Analytics.mixpanelServerUrl = server.url
        activity = Robolectric.buildActivity(HexActivity::class.java).create().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Looks up the server's account for this device's user id; getValue throws if the server never
     * saw that id.
     */
    private fun account() = runBlocking { server.accounts.getValue(UserRepository().getUserId(activity)) }

    @Test
    fun loginReturnsTheUserAndStoresTheFeatures() = runBlocking {
        // A feature with no_prompt set must reach FeatureConfig through login.
        server.features.add("onboarding_params", JsonParser.parseString("""{"is_enabled":true,"params":{"no_prompt":true}}"""))
        val user = UserRepository().login(activity)
        assertEquals(account().uid, user?.userId)
        assertTrue(FeatureConfig.hasNoPrompt(activity))
        // The same login also marks the terms as accepted.
        assertTrue(UserRepository.hasAcceptedTerms(activity))
    }

    @Test
    fun userCallsAddToWhatTheServerStored() = runBlocking {
        UserRepository().login(activity)
        assertTrue(UserApiClient.initialize(activity) is ApiResultSuccess)
        // The first increment's result is ignored. The second returns milestone 2, which shows
        // that each call adds one to the server's count.
        UserApiClient.incrementMilestone(activity)
        val profile = UserApiClient.incrementMilestone(activity) as ApiResultSuccess
        assertEquals(2, profile.data.user.milestone)
        val rewards = UserApiClient.addUnits(activity) as ApiResultSuccess
        // A single addUnits leaves units equal to the server's unitsPerReward.
        assertEquals(server.unitsPerReward, rewards.data.user.units)
        val time = UserApiClient.addTime(activity, playTime(5)) as ApiResultSuccess
        assertEquals(5L, time.data.user.timePlayed)
        // The 5 seconds appear both in the reply and in the account the server stored.
        assertEquals(5L, account().timePlayed)
    }

    @Test
    fun addTimeRidesOnTheLoginSession() = runBlocking {
        // Before login there is no session, so the server answers 401.
        val before = UserApiClient.addTime(activity, playTime(5)) as ApiError
        assertEquals(401, before.code)
        UserRepository().login(activity)
        assertTrue(UserApiClient.addTime(activity, playTime(5)) is ApiResultSuccess)
    }

    @Test
    fun anErrorTheServerAnswersIsAnApiError() = runBlocking {
        // A refused user id makes the server answer 403 with domain validation.
        server.refused.add(UserRepository().getUserId(activity))
        val result = UserApiClient.initialize(activity) as ApiError
        assertEquals(403, result.code)
        assertEquals("validation", result.domain)
    }

    @Test
    fun withTheServerStoppedEachCallIsAnApiError() = runBlocking {
        server.stop()
        val results = listOf(
            UserApiClient.login(activity),
            UserApiClient.initialize(activity),
            UserApiClient.incrementMilestone(activity),
            UserApiClient.addUnits(activity),
            UserApiClient.addTime(activity, playTime(5)),
        )
        // With no server, every call gives an ApiError with the same code, and
        // UserRepository.login turns its failure into null rather than throwing.
        results.forEach { assertEquals(1400, (it as ApiError).code) }
        assertEquals(null, UserRepository().login(activity))
    }

    @Test
    fun userIdIsStableAcrossCallsAndRestarts() = runBlocking {
        val id = UserRepository().getUserId(activity)
        assertEquals(id, UserRepository().getUserId(activity))
        // A restart starts with nothing in memory and reads the stored id.
        UserRepository::class.java.getDeclaredField("cachedUserId").apply { isAccessible = true }.set(null, null)
        assertEquals(id, UserRepository().getUserId(activity))
        // The id is also kept under user_id in AppStorage.
        assertEquals(id, AppStorage.getString(activity, "user_id"))
    }

    @Test
    fun trackedEventsReachTheServerAndTheHost() {
        val seen = mutableListOf<String>()
        // seen is checked right after track without waiting, so subscribers must get the event
        // name during the track call itself.
        Hex.subscribeToEvents(object : Hex.OnEventCallback {
            override fun onEvent(event: String) { seen.add(event) }
        })
        AnalyticsTracker(activity).track(AnalyticsEventFactory.hexOpened())
        Hex.unsubscribeFromEvents()
        assertEquals(listOf("HEX_OPENED"), seen)
        val deadline = System.currentTimeMillis() + 30_000
        // Mixpanel sends in batches, so the loop flushes every 200 ms until the event reaches the
        // server or 30 seconds pass.
        while ("HEX_OPENED" !in server.eventNames() && System.currentTimeMillis() < deadline) {
            Analytics.mixpanel(activity).flush()
            Thread.sleep(200)
        }
        assertTrue(server.eventNames().toString(), "HEX_OPENED" in server.eventNames())
    }

    /**
     * Builds a play-time record for game with totalTime set to the given seconds.
     */
    private fun playTime(seconds: Long) = DailyPlayTime("game").apply { totalTime = seconds }
}
