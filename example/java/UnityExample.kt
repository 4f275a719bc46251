/*
 * Drives HexActivity under Robolectric with native graphics, making each call a Unity game makes
 * through screen.unity and printing every call with its result and the analytics events it
 * tracked. The steps run in one fixed order: open, set sticker options, launch and accept
 * onboarding, reward, milestone, install link, hide and show, sticker image, a launch the server
 * refuses, then close. The screen, its server and the seen counter are shared by every step. Later
 * steps rely on state left by earlier ones, such as accepted terms and server credits.
 */
import android.net.Uri
import com.brinetia.hex.R
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.hex.view.activity.HexScreen
import com.brinetia.hex.view.activity.RecordingWebView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The start: plays Unity's part under Robolectric. It opens HexActivity, the activity a Unity game
 * runs in, against the hex server stand-in on this machine, and makes every call the game makes
 * from a thread of its own, printing each call and what came back. It saves a picture of the
 * screen with the overlay shown as target/hex-overlay.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingWebView::class])
class UnityExample {

    private val screen = HexScreen()
    private val server = screen.server
    /**
     * How many of screen.events have already been printed, so each step shows only events new
     * since the previous one.
     */
    private var seen = 0

    /** Prints a call, what came back, and the analytics events it tracked. */
    private fun step(call: String, result: Any?) {
        // With seen at 3 and 5 events tracked so far, this prints the last two and sets seen to 5.
        val events = screen.events.drop(seen).also { seen = screen.events.size }
        println("$call -> $result" + if (events.isEmpty()) "" else "   [tracked: ${events.joinToString()}]")
    }

    private fun shown() = "overlay shows ${screen.texts()}"

    @Test
    fun run() {
        val activity = screen.open()
        val player = activity.findViewById<android.view.ViewGroup>(R.id.hex_unity_player).getChildAt(0)
        step("open HexActivity", "game player in hex_unity_player: ${player.javaClass.simpleName}; " +
            "overlay laid over it: ${activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1).javaClass.simpleName }}")

        // runCatching turns a throw into the printed result; only when nothing is thrown is the
        // stored position read back.
        step("setStickerPosition(75, 20)", runCatching { screen.unity { setStickerPosition(75f, 20f) } }.exceptionOrNull() ?: "stored as ${activity.settingsViewModel.stickerPosition}")
        // Prints the exception thrown for these values, or null when the call returns normally.
        step("setStickerPosition(120, 20)", runCatching { screen.unity { setStickerPosition(120f, 20f) } }.exceptionOrNull())
        screen.unity { setStickerSize(100) }
        step("setStickerSize(100)", "size ${activity.settingsViewModel.stickerSize} dp (kept within 36..56)")
        screen.unity { setStickerIsDraggable(true) }
        step("setStickerIsDraggable(true)", "draggable ${activity.settingsViewModel.isStickerDraggable}")
        step("isOnboardingSkipped()", screen.unity { isOnboardingSkipped() })

        step("launch(callback)", "called back ${screen.launch()}; ${shown()}")
        screen.tap("Start earning")
        // The tap is handled asynchronously, so the step waits for the stored terms before reading
        // them.
        screen.waitUntil { UserRepository.hasAcceptedTerms(activity) }
        step("tap \"Start earning\" (onboarding accepted)", "terms stored ${UserRepository.hasAcceptedTerms(activity)}; ${shown()}")

        screen.unity { rewardUser() }
        // Waits until the overlay shows the server's reward amount, for example "+10 units" when
        // unitsPerReward is 10.
        screen.waitUntil { "+${server.unitsPerReward} units" in screen.texts() }
        step("rewardUser()", "server credits ${account().credits}; ${shown()}")
        val picture = File("target/hex-overlay.png")
        screen.savePicture(picture)
        step("picture of the screen", picture.path)

        screen.unity { showMilestone() }
        screen.waitUntil { "Milestone reached" in screen.texts() }
        step("showMilestone()", "server milestone ${account().milestone}; ${shown()}")

        // The server sends each user the link to install Brinetia.
        val installLink = account().installLink
        screen.tap("Install Brinetia")
        screen.waitUntil { RecordingWebView.loaded.any { shadowOf(it).lastLoadedUrl == installLink } }
        // Several web views may have loaded the same link, so the most recent one is used.
        val webView = RecordingWebView.loaded.last { shadowOf(it).lastLoadedUrl == installLink }
        step("tap \"Install Brinetia\"", "web view loads $installLink")
        // Robolectric's web view loads nothing: the redirect that a real one follows is handed on.
        val page = URL(installLink).openConnection() as HttpURLConnection
        // With redirects off, the server's redirect response stays visible and its Location header
        // gives the store address.
        val store = page.apply { instanceFollowRedirects = false }.getHeaderField("Location")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, store)
        // When no activity was started, Uri.EMPTY is printed instead of null.
        step("the page leads to $store", "opened: ${shadowOf(activity.application).nextStartedActivity?.data ?: Uri.EMPTY}")

        screen.unity { hideHex() }
        step("hideHex()", shown())
        screen.unity { showHexFromLastUser() }
        step("showHexFromLastUser()", shown())
        screen.tap("Brinetia units")
        // Tapping the sticker after showHexFromLastUser should reopen the milestone dialog, which
        // is checked by its install button text.
        screen.waitUntil { "Milestone reached" in screen.texts() }
        step("tap the sticker", "milestone dialog open: ${"Install Brinetia" in screen.texts()}")

        val image = "${server.url}/sticker.png"
        screen.unity { setStickerImage(image) }
        step("setStickerImage($image)", "sticker image ${activity.settingsViewModel.stickerImageUrl}")

        // Puts this user's id in server.refused so the next launch runs while the server refuses
        // them.
        server.refused.add(runBlocking { UserRepository().getUserId(activity) })
        step("launch(callback) while the server refuses", "called back ${screen.launch()}; ${shown()}")

        screen.close()
        step("close", "player calls: ${ShadowLog.getLogsForTag("Unity").map { it.msg }}")
    }

    /**
     * getValue throws if the server holds no account for the current user id.
     */
    private fun account() = server.accounts.getValue(runBlocking { UserRepository().getUserId(screen.activity) })
}
