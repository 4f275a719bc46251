import analytics.Analytics
import android.view.ViewGroup
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.hex.Hex
import com.brinetia.hex.server.HexServer
import com.brinetia.hex.view.activity.UnityActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The start: plays Unity's part under Robolectric. It opens the activity a Unity game runs in and
 * makes the calls the game makes, printing each call and what came back.
 */
@RunWith(RobolectricTestRunner::class)
class UnityExample {

    private fun step(call: String, result: Any?) = println("$call -> $result")

    @Test
    fun run() {
        // The hex server stand-in on this machine takes the API calls and the Mixpanel events.
        val server = HexServer().start()
        ApiUtils.baseUrl = server.url
        Analytics.mixpanelServerUrl = server.url
        step("start the hex server stand-in", server.url)
        Hex.subscribeToEvents(object : Hex.OnEventCallback {
            override fun onEvent(event: String) = step("event", event)
        })
        val controller = Robolectric.buildActivity(UnityActivity::class.java).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        step("open UnityActivity", "content view: ${content.getChildAt(0).javaClass.name}")
        controller.pause()
        step("pause", "player calls: ${playerCalls()}")
        controller.resume()
        step("resume", "player calls: ${playerCalls()}")
        controller.pause().stop().destroy()
        step("destroy", "player calls: ${playerCalls()}")
        Hex.unsubscribeFromEvents()
        server.stop()
    }

    private fun playerCalls() = ShadowLog.getLogsForTag("Unity").map { it.msg }
}
