/*
 * Drives HexActivity through HexScreen and checks what the overlay shows afterwards. HexScreen
 * holds the activity, the server and the recorded event names. Its open, launch, tap, drag, unity,
 * settle and waitUntil helpers let each test act on visible text and wait for conditions.
 * RecordingWebView is installed as a shadow so the web views that loaded a URL can be found
 * afterwards.
 */
package com.brinetia.hex.view.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.config.GlobalConfig
import app.text.TypefaceHolder
import com.brinetia.hex.R
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.view.compose.shared.web.HexWebViewState
import com.brinetia.hex.view.compose.shared.web.setupWebView
import com.brinetia.hex.viewModel.WebPreviewViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import compose.RoundedFontConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView

/**
 * Each job Unity starts on HexActivity, run from a thread of its own against the hex server
 * stand-in, and checked on what the overlay then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HexActivityTest {

    /**
     * One HexScreen per test. server and events are read through it on each access, and tearDown
     * closes it.
     */
    private val screen = HexScreen()
    private val server get() = screen.server
    private val events get() = screen.events

    @After
    fun tearDown() = screen.close()

    /**
     * The server account for the activity's user id; getValue throws if that user never reached
     * the server.
     */
    private fun account() = server.accounts.getValue(runBlocking { UserRepository().getUserId(screen.activity) })

    /** Opens the activity and launches, accepting the onboarding dialog with its earn button. */
    private fun launchAndEarn() {
        screen.open()
        // launch must answer true for the onboarding accept path to follow.
        assertTrue(screen.launch())
        earn()
    }

    /** The sticker shows once the accepted terms are stored. */
    private fun earn() {
        screen.tap("Start earning")
        // Polls until the sticker text appears instead of assuming the tap took effect at once.
        screen.waitUntil { "Brinetia units" in screen.texts() }
    }

    @Test
    fun opensWithThePlayerUnderTheOverlay() {
        val activity = screen.open()
        // The Unity player is the first child of the player frame, and the ComposeView overlay is
        // content's last child, so it draws on top.
        assertSame(activity.unityPlayer, activity.findViewById<FrameLayout>(R.id.hex_unity_player).getChildAt(0))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(content.childCount - 1) is ComposeView)
        // On open, a custom typeface and the RoundedFontConfig theme are installed, and HEX_OPENED
        // is the first event recorded.
        assertNotSame(Typeface.DEFAULT, TypefaceHolder.getTypeface(Typeface.NORMAL))
        assertTrue(GlobalConfig.config.theme is RoundedFontConfig)
        assertEquals("HEX_OPENED", events.first())
    }

    @Test
    fun launchShowsOnboardingWhoseEarnButtonStoresTheTerms() {
        screen.open()
        assertTrue(screen.launch())
        assertTrue("Start earning" in screen.texts())
        assertFalse(UserRepository.hasAcceptedTerms(screen.activity))

        screen.tap("Start earning")

        screen.waitUntil { UserRepository.hasAcceptedTerms(screen.activity) }
        // Accepting starts the view model's polling and shows the sticker, and both the show and
        // accept events are recorded.
        assertTrue(screen.activity.hexViewModel.isPolling())
        assertTrue(screen.texts().toString(), "Brinetia units" in screen.texts())
        assertTrue(events.containsAll(listOf("LAUNCH_SHOW", "LAUNCH_ACCEPT")))
    }

    @Test
    fun launchCallsBackFalseWithTheOverlayHiddenWhenRefusedOrBrinetiaIsInstalled() {
        screen.open()
        server.refused.add(runBlocking { UserRepository().getUserId(screen.activity) })
        // With this user id refused, launch answers false, leaves the overlay empty and records
        // USER_NOT_ELIGIBLE.
        assertFalse(screen.launch())
        assertEquals(emptyList<String>(), screen.texts())
        assertTrue("USER_NOT_ELIGIBLE" in events)

        server.refused.clear()
        val context = screen.activity.applicationContext
        // With the refusal cleared, the second case grants QUERY_ALL_PACKAGES and usage-stats
        // app-op access and installs the listed package. launch then answers false and records
        // BRINETIA_ALREADY_INSTALLED.
        shadowOf(screen.activity.application).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.brinetia.brinetia" })
        assertFalse(screen.launch())
        assertEquals(emptyList<String>(), screen.texts())
        assertTrue("BRINETIA_ALREADY_INSTALLED" in events)
    }

    @Test
    fun rewardAndMilestoneRefreshTheOverlayFromTheServer() {
        launchAndEarn()
        screen.unity { rewardUser() }
        // A reward shows a +N units text, where N is the server's unitsPerReward. showMilestone
        // then raises the server milestone to 1, and the units total stays on screen.
        screen.waitUntil { "+${server.unitsPerReward} units" in screen.texts() }

        screen.unity { showMilestone() }
        screen.waitUntil { "Milestone reached" in screen.texts() }
        assertEquals(1, account().milestone)
        assertTrue("${server.unitsPerReward}" in screen.texts())
    }

    @Test
    fun polledUsersReachTheOverlay() {
        launchAndEarn()
        account().credits += 25
        // The poll runs every 3 s of play.
        screen.waitUntil { screen.settle(500); "+25 units" in screen.texts() }
    }

    @Test
    fun hideHexAndShowHexFromLastUser() {
        screen.open()
        screen.unity { showHexFromLastUser() }
        // Before any launch there is no last user, so showing from the last user fails and records
        // SHOW_HEX_LAST_USER_FAIL.
        assertEquals("SHOW_HEX_LAST_USER_FAIL", events.last())

        screen.launch()
        earn()
        screen.unity { hideHex() }
        // hideHex clears the overlay and stops polling, and showHexFromLastUser brings back both
        // the sticker and the polling.
        assertEquals(emptyList<String>(), screen.texts())
        assertFalse(screen.activity.hexViewModel.isPolling())

        screen.unity { showHexFromLastUser() }
        assertTrue(screen.texts().toString(), "Brinetia units" in screen.texts())
        assertTrue(screen.activity.hexViewModel.isPolling())
    }

    @Test
    fun stickerSettingsReachTheSticker() {
        screen.open()
        // A player who has seen the tutorial: its bubble would lie over a small sticker's middle.
        runBlocking { AppStorage.saveBoolean(screen.activity, "tutorial_visibility", false) }
        // Position is in percent: 101 is out of range and throws IllegalArgumentException. (50,
        // 25) puts the sticker centre at half the root width and a quarter of its height, as the
        // asserts below check.
        assertThrows(IllegalArgumentException::class.java) { screen.unity { setStickerPosition(101f, 50f) } }
        screen.unity { setStickerPosition(50f, 25f) }
        screen.unity { setStickerSize(100) }
        screen.unity { setStickerIsDraggable(false) }
        screen.launch()
        earn()

        val root = screen.activity.window.decorView
        val sticker = screen.bounds("Brinetia units")
        // Size 100 gives a sticker 56 wide and size 10 gives one 36 wide, each within half a unit.
        assertEquals(56f, sticker.width, 0.5f)
        assertEquals(root.width * 0.5f, sticker.center.x, 1f)
        assertEquals(root.height * 0.25f, sticker.center.y, 1f)

        screen.unity { setStickerSize(10) }
        assertEquals(36f, screen.bounds("Brinetia units").width, 0.5f)
        // The sticker eases into its place for the new size.
        screen.settle(1000)

        val before = screen.bounds("Brinetia units")
        // With dragging off, a drag leaves the bounds unchanged. Once dragging is enabled, the
        // same drag moves the top down by more than 20.
        screen.drag("Brinetia units", 60f, 80f)
        assertEquals(before, screen.bounds("Brinetia units"))
        screen.unity { setStickerIsDraggable(true) }
        screen.drag("Brinetia units", 60f, 80f)
        assertTrue(screen.bounds("Brinetia units").top > before.top + 20f)

        val image = "${server.url}/sticker.png"
        var fetched = false
        // The route flags the image request, which shows that setStickerImage both stores the URL
        // in settingsViewModel and triggers a fetch.
        server.route("sticker.png") { fetched = true; server.ok(JsonObject()) }
        screen.unity { setStickerImage(image) }
        assertEquals(image, screen.activity.settingsViewModel.stickerImageUrl)
        screen.waitUntil { fetched }
    }

    @Test
    fun isOnboardingSkippedFollowsTheServerFeature() {
        server.features.add("onboarding_params", JsonParser.parseString("""{"is_enabled":true,"params":{"no_prompt":true}}"""))
        screen.open()
        // Before launch the server feature has not been read, so isOnboardingSkipped is false.
        // Launch reads the no_prompt feature, and the answer turns true.
        assertFalse(screen.unity { isOnboardingSkipped() })
        screen.launch()
        assertTrue(screen.unity { isOnboardingSkipped() })
        // With the prompt skipped the sticker shows at once.
        assertTrue(screen.texts().toString(), "Brinetia units" in screen.texts())
    }

    @Test
    fun stickerTapOpensTheMilestoneWhoseInstallButtonOpensTheStore() {
        val link = "${server.url}/install"
        launchAndEarn()
        screen.tap("Brinetia units")
        // The dialog opens at once and the server counts the milestone.
        screen.waitUntil { account().milestone == 1 }
        // The tap records the meter click and both milestone show events.
        screen.waitUntil { events.containsAll(listOf("PROGRESS_METER_CLICK", "MILESTONE_SHOW", "SHOW_MILESTONE")) }

        screen.tap("Install Brinetia")
        // The install button loads the server's install link in a web view.
        // RecordingWebView.loaded keeps each view, so the page is found by its last loaded URL.
        screen.waitUntil { RecordingWebView.loaded.any { shadowOf(it).lastLoadedUrl == link } }
        val preview = ViewModelProvider(screen.activity)[WebPreviewViewModel::class.java]
        // The preview reports loading while the page is open and stops once the store link has
        // been handed off.
        assertTrue(preview.isLoading)
        // The page leads on to the store, which the web view hands to the Play Store app.
        val webView = RecordingWebView.loaded.last { shadowOf(it).lastLoadedUrl == link }
        val store = "market://details?id=com.brinetia.brinetia"
        // Calling the client directly with the market URL mimics the page's navigation. A true
        // result means the web view does not load it, and the started activity carries that URI.
        assertTrue((shadowOf(webView) as ShadowWebView).webViewClient.shouldOverrideUrlLoading(webView, store))
        assertEquals(Uri.parse(store), shadowOf(screen.activity.application).nextStartedActivity.data)
        assertFalse(preview.isLoading)
    }

    @Test
    fun aMailLinkWithNoMailAppIsDropped() {
        val activity = screen.open()
        // checkActivities(true) makes an unresolvable start throw, so the mail link must be
        // claimed without a start that fails.
        shadowOf(activity.application).checkActivities(true)
        val webView = WebView(activity).setupWebView(HexWebViewState(), activity)
        val mail = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:help@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue((shadowOf(webView) as ShadowWebView).webViewClient.shouldOverrideUrlLoading(webView, mail))
    }
}
