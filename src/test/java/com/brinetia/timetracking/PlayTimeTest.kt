/*
 * Logs a user in against a local HexServer and checks how UserSessionViewModel's polling handles
 * play time. While the network is up, the time is posted; while offline, it is kept in
 * ActiveSessionHolder; once back online, the parked time is posted. Each poll advances the main
 * looper's clock by three seconds, so play grows by 3 000 ms a poll.
 */
package com.brinetia.timetracking

import analytics.Analytics
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.server.HexServer
import com.brinetia.hex.viewModel.UserSessionViewModel
import com.brinetia.timetracking.model.singleton.time.ActiveSessionHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayTimeTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = HexServer().start().also {
        ApiUtils.baseUrl = it.url
        Analytics.mixpanelServerUrl = it.url
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The server's record for the logged-in user's id; getValue fails if the server holds no
     * account for it.
     */
    private val account get() = server.accounts.getValue(runBlocking { UserRepository().getUserId(context) })

    private fun online(up: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Passing false makes the default network inactive, which this test treats as being
        // offline.
        shadowOf(cm).setDefaultNetworkActive(up)
    }

    // One poll: three seconds of play, then the main thread runs until the poll has settled.
    private fun poll(settled: () -> Boolean) {
        shadowOf(context.mainLooper).idleFor(Duration.ofSeconds(3))
        val deadline = System.currentTimeMillis() + 30_000
        while (!settled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(context.mainLooper).idle()
        }
        // Fails if the condition still does not hold after 30 s of real time.
        assertEquals(true, settled())
    }

    @Test
    fun pollingPostsPlayTimeAndParksItWhileOffline() {
        runBlocking {
            UserRepository.acceptTerms(context)
            UserRepository().login(context)
        }
        val model = UserSessionViewModel()
        model.startPolling(context)

        poll { model.userLiveData.value?.timePlayed == 3_000L }
        assertEquals(3_000L, account.timePlayed)

        online(false)
        // While offline, the two polls build up 3 000 and then 6 000 ms in the session, and the
        // account stays at 3 000.
        poll { ActiveSessionHolder.session?.todayTime == 3_000L }
        poll { ActiveSessionHolder.session?.todayTime == 6_000L }
        assertEquals(3_000L, account.timePlayed)

        online(true)
        // Back online, one more poll adds 3 000 ms to the 6 000 parked and the 3 000 already
        // posted, giving 12 000; the parked session is then cleared.
        poll { account.timePlayed == 12_000L }
        assertEquals(null, ActiveSessionHolder.session)
        model.stopPolling(context)
    }
}
