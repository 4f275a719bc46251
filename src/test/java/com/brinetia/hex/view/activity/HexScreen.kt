package com.brinetia.hex.view.activity

import analytics.Analytics
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feature.store.FeatureStore
import com.brinetia.common.api.util.ApiUtils
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.Hex
import com.brinetia.hex.server.HexServer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

/**
 * Drives HexActivity the way a Unity game does, against the hex server stand-in on this machine:
 * Unity's calls come from a thread of their own, the main looper runs the UI, and the overlay's
 * screens are read and tapped through their Compose semantics.
 */
class HexScreen(val server: HexServer = HexServer()) {

    /** The names of the analytics events tracked, in order (what Hex.subscribeToEvents hands on). */
    val events = CopyOnWriteArrayList<String>()

    lateinit var controller: ActivityController<HexActivity>
    val activity: HexActivity get() = controller.get()

    fun open(): HexActivity {
        server.start()
        ApiUtils.baseUrl = server.url
        Analytics.mixpanelServerUrl = server.url
        Hex.subscribeToEvents(object : Hex.OnEventCallback {
            override fun onEvent(event: String) { events.add(event) }
        })
        controller = Robolectric.buildActivity(HexActivity::class.java).create()
        // The stores outlive a test in this process: each run starts as a first install.
        runBlocking {
            AppStorage.saveBoolean(activity, "accepted_terms", false)
            AppStorage.saveBoolean(activity, "tutorial_visibility", true)
        }
        FeatureStore.updateFeatures(activity, null)
        controller.start().resume().visible()
        settle()
        return activity
    }

    fun close() {
        // Ends the activity and lets its last frames run: Compose's frame clock is one per thread,
        // so a frame left waiting would hold up the next test's.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        settle()
        Hex.unsubscribeFromEvents()
        server.stop()
    }

    /** Unity's launch call: waits for the callback and returns what it was called back with. */
    fun launch(): Boolean {
        var calledBack: Boolean? = null
        unity {
            launch(object : HexActivity.Companion.OnCompletionCallback {
                override fun onCompletion(result: Boolean) { calledBack = result }
            })
        }
        waitUntil { calledBack != null }
        return calledBack!!
    }

    /** Makes a call from a thread other than the UI's, as Unity does, then lets the UI run. */
    fun <T> unity(call: HexActivity.() -> T): T {
        var result: Result<T>? = null
        thread(name = "UnityMain") { result = runCatching { activity.call() } }.join()
        settle()
        return result!!.getOrThrow()
    }

    /** Runs the main looper, advancing its clock by [millis] in frames of 16 ms, each laid out. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle(millis: Long = 200) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 16).toInt().coerceAtLeast(1)) {
            looper.idleFor(Duration.ofMillis(16))
            roots().forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Lets the UI run (with the server answering on its own threads) until [done] holds. */
    fun waitUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; shown: ${texts()}; events: $events" }
            Thread.sleep(10)
            settle(16)
        }
        settle()
    }

    /** The Compose roots shown: the overlay over the activity and each dialog open above it. */
    private fun roots(): List<ViewRootForTest> {
        val views = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { composeRoots(it) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The texts the overlay shows now, dialogs included. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Taps the innermost element that shows [text] (as a whole text or description). */
    fun tap(text: String) {
        val node = nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text })
        } ?: error("nothing to tap shows \"$text\": ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Where the first tappable element showing [text] is, in window pixels. */
    fun bounds(text: String): Rect = nodes().first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }.boundsInWindow

    /** Drags the element showing [text] by (dx, dy) pixels with the finger, as a player does. */
    fun drag(text: String, dx: Float, dy: Float) {
        val from = bounds(text).center
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(
            time, time + step * 16L, action, from.x + dx * step / 10, from.y + dy * step / 10, 0
        ).also { activity.dispatchTouchEvent(it); it.recycle(); settle(16) }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        settle()
    }

    /** Saves a PNG of the screen: the activity with the overlay, and any dialog open above it. */
    fun savePicture(file: File) {
        val decor = activity.window.decorView
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        decor.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.window!!.decorView.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
