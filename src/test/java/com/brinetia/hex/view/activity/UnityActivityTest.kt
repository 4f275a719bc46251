/*
 * Builds UnityActivity under Robolectric and checks two things: its player is the first child of
 * the content frame, and the activity's lifecycle reaches the player. The lifecycle is read back
 * from the messages logged under the "Unity" tag.
 */
package com.brinetia.hex.view.activity

import android.view.ViewGroup
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UnityActivityTest {

    /**
     * Messages logged under the "Unity" tag, in the order the player wrote them.
     */
    private fun playerCalls() = ShadowLog.getLogsForTag("Unity").map { it.msg }

    @Test
    fun showsThePlayerAndForwardsItsLifecycle() {
        val controller = Robolectric.buildActivity(UnityActivity::class.java).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertSame(activity.unityPlayer, content.getChildAt(0))
        assertSame(activity.unityPlayer, activity.unityPlayer.view)

        controller.pause().stop().destroy()

        // Stop leaves no entry of its own, so setup and the teardown chain yield exactly these
        // four, in this order.
        assertEquals(listOf("created", "resume", "pause", "destroy"), playerCalls())
    }
}
