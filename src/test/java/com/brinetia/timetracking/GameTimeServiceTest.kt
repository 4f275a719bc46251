package com.brinetia.timetracking

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.hex.server.HexServer
import com.brinetia.timetracking.scheduler.service.GameTimeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTimeServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = HexServer().start().also { ApiUtils.baseUrl = it.url }

    @After
    fun stopServer() = server.stop()

    private fun foreground(pid: String) {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usm).addEvent(pid, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
    }

    private fun waitFor(check: () -> Boolean) {
        var left = 100
        while (!check() && left-- > 0) Thread.sleep(100)
    }

    @Test
    fun tracksTheLaunchedGameWhileInForegroundAndUploadsItsTime() {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        foreground("com.example.game")
        val intent = Intent(context, GameTimeService::class.java).putExtra("launched_game_extra", "com.example.game")
        val service = Robolectric.buildService(GameTimeService::class.java, intent).create().startCommand(0, 1)
        waitFor { server.tracking.launches["com.example.game"] == 1 }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        assertEquals(null, server.tracking.playTime["com.example.game"])
        foreground("com.example.other")
        waitFor { server.tracking.playTime["com.example.game"] != null }
        service.destroy()

        assertEquals(1, server.tracking.launches["com.example.game"])
        val played = server.tracking.playTime["com.example.game"]!!
        assertTrue("$played", played in 30_000L..32_000L)
    }
}
