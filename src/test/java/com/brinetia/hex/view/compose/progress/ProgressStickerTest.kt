package com.brinetia.hex.view.compose.progress

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.Hex
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.HexLayoutState
import com.brinetia.hex.view.compose.rememberHexLayoutState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The progress sticker as HexLayout places it, on a 300 x 400 dp screen at density 2 (so a dp/px
 * slip shows as a factor of two), with the test's clock driving delays and animations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class ProgressStickerTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val events = mutableListOf<String>()
    private lateinit var layoutState: HexLayoutState

    private var width by mutableStateOf(300.dp)
    private var height by mutableStateOf(400.dp)
    private var size by mutableStateOf(56f)
    private var draggable by mutableStateOf(true)
    private var clicks = 0

    @Before
    fun listen() {
        rule.mainClock.autoAdvance = false
        // The store outlives a test in this process: each test starts before the tutorial was seen.
        runBlocking { AppStorage.saveBoolean(RuntimeEnvironment.getApplication(), "tutorial_visibility", true) }
        Hex.subscribeToEvents(object : Hex.OnEventCallback {
            override fun onEvent(event: String) {
                events += event
            }
        })
    }

    @After
    fun stopListening() = Hex.unsubscribeFromEvents()

    private fun show(user: User = User(units = 100, maxUnits = 400)) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            layoutState = rememberHexLayoutState(activity, user)
            Box(Modifier.fillMaxSize()) {
                ProgressStickerWithTutorial(
                    layoutState = layoutState,
                    width = width,
                    height = height,
                    stickerInitialPosition = Pair(0.5f, 0.25f),
                    imageUrl = null,
                    stickerSize = size,
                    isDraggable = draggable,
                    onClick = { clicks++ }
                )
            }
        }
        advance(100)
    }

    /**
     * Moves the test clock on. State writes are applied first by hand: Compose's own applier is
     * bound to the main looper of the first test run in this process.
     */
    private fun advance(millis: Long) {
        Snapshot.sendApplyNotifications()
        rule.mainClock.advanceTimeBy(millis)
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    /** Storage answers from its own threads, in real time: up to 30 s on a loaded machine. */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            advance(16)
        }
        assertTrue("timed out", done())
    }

    private fun text(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** The tappable sticker face: its size in dp times density 2. */
    private fun sticker() = rule.onNode(SemanticsMatcher("sticker face") {
        SemanticsActions.OnClick in it.config && it.size == IntSize((size * 2).toInt(), (size * 2).toInt())
    })

    private fun stickerAt(): Offset = sticker().fetchSemanticsNode().positionInRoot

    /** Pressed near its bottom edge: the tutorial bubble's tip covers its top. */
    private fun drag(by: Offset) {
        sticker().performTouchInput {
            down(percentOffset(0.5f, 0.9f))
            moveBy(by)
            up()
        }
        advance(100)
    }

    @Test
    fun startsAtTheFractionsDragsOnlyWhenDraggableAndStaysOnTheScreen() {
        draggable = false
        show()
        // Centred on 50 % x 25 % of 300 x 400 dp: (150 - 28, 100 - 28) dp.
        assertEquals(Offset(244f, 144f), stickerAt())
        drag(Offset(100f, 100f))
        assertEquals(Offset(244f, 144f), stickerAt())

        draggable = true
        advance(100)
        // Far past the edges it stops with the whole sticker still on the screen.
        drag(Offset(5000f, 5000f))
        assertEquals(Offset(488f, 688f), stickerAt())
        drag(Offset(-5000f, -5000f))
        assertEquals(Offset(0f, 0f), stickerAt())

        sticker().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun keepsItsPlaceOnAResizedScreenAndStaysWholeWhenItGrows() {
        size = 36f
        show()
        assertEquals(Offset(264f, 164f), stickerAt())
        // The same place on a screen twice as large.
        width = 600.dp
        height = 800.dp
        advance(100)
        assertEquals(Offset(528f, 328f), stickerAt())

        drag(Offset(5000f, 5000f))
        assertEquals(Offset(1128f, 1528f), stickerAt())
        // Grown by 20 dp at the corner, it moves back in.
        size = 56f
        advance(100)
        assertEquals(Offset(1088f, 1488f), stickerAt())
    }

    @Test
    fun showsTheUnitsGainedForAWhile() {
        show(User(units = 100, maxUnits = 400))
        val banner = text(R.string.hex_sticker_units_gained, 30)
        rule.onNodeWithText(banner).assertDoesNotExist()

        layoutState.update(User(units = 130, maxUnits = 400), false)
        advance(1000)
        rule.onNodeWithText(banner).assertExists()
        assertTrue("SHOW_NOTIFICATION" in events)

        advance(3000)
        rule.onNodeWithText(banner).assertDoesNotExist()
        assertTrue("HIDE_NOTIFICATION" in events)
    }

    @Test
    fun showsTheTutorialOnceThenStoresItHidden() {
        val tutorial = text(R.string.hex_sticker_tutorial)
        val context = RuntimeEnvironment.getApplication()
        fun stored() = runBlocking { AppStorage.observeTutorialVisibility(context).first() }
        show()
        awaitUntil { "SHOW_TUTORIAL" in events }
        advance(3000)
        rule.onNodeWithText(tutorial).assertExists()
        assertTrue(stored())

        // Ten seconds after it showed, it is stored hidden and fades out.
        advance(7500)
        awaitUntil { "HIDE_TUTORIAL" in events }
        assertFalse(stored())
        // It fades out once storage tells.
        awaitUntil {
            advance(100)
            rule.onAllNodesWithText(tutorial).fetchSemanticsNodes().isEmpty()
        }

        // A later overlay does not show it again, in the time storage takes to answer it.
        events.clear()
        show()
        val answered = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < answered) { Thread.sleep(10); advance(200) }
        rule.onNodeWithText(tutorial).assertDoesNotExist()
        assertFalse("SHOW_TUTORIAL" in events)
    }
}
