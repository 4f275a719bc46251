import android.view.ViewGroup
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
    }

    private fun playerCalls() = ShadowLog.getLogsForTag("Unity").map { it.msg }
}
