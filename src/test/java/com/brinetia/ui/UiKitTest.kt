/*
 * Robolectric tests for the UI kit that compose widgets inside a real ComponentActivity and
 * inspect them through an empty compose rule. Each test calls show, which wraps its content in
 * UiTheme and waits until composition settles. Assertions then read the semantics tree, state
 * objects the content wrote to, or values captured during composition. GlobalConfig is shared
 * process state, so it is reset after every test. The tests cover theme fonts, button click rules,
 * callback freshness, the settled animation state, Mover's fraction, annotation parsing and canvas
 * save balance.
 */
package com.brinetia.ui

import android.graphics.Bitmap
import android.text.Annotation
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.config.ConfigSet
import app.config.GlobalConfig
import app.drawable.BrinetiaTitleDrawable
import com.brinetia.hex.R
import com.brinetia.ui.extension.InnerShadowDrawLambda
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.AnnotatedTextBuilder
import com.brinetia.ui.text.getAnnotatedStringRes
import com.brinetia.ui.view.animated.ExpandableContent
import com.brinetia.ui.view.animated.Mover
import com.brinetia.ui.view.animated.Shrinker
import com.brinetia.ui.view.button.CloseButton
import com.brinetia.ui.view.button.GenderButtonGroup
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.button.RawButton
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.drawable.CircledNumber
import com.brinetia.ui.view.progress.ProgressCircle
import com.brinetia.ui.view.scroll.verticalScrollbar
import com.brinetia.ui.view.text.AppText
import com.brinetia.ui.view.text.h3Text
import compose.RoundedFontConfig
import compose.StableMarker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiKitTest {

    /**
     * The empty rule owns no activity; it finds the composition that show sets on the Robolectric
     * activity below.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit builds a new instance per test, so every test gets its own created, started and
     * resumed activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    /**
     * roundedThemeComposesTheKit installs a rounded font config; without this reset, tests that
     * run later would compose with it.
     */
    @After
    fun resetConfig() = GlobalConfig.setConfig(ConfigSet())

    /**
     * Each call replaces the activity's whole content, and waitForIdle lets composition and layout
     * finish before any node is queried.
     */
    private fun show(content: @Composable () -> Unit) {
        activity.get().setContent { UiTheme { content() } }
        rule.waitForIdle()
    }

    @Test
    fun roundedThemeComposesTheKit() {
        // As HexActivity.setupFonts installs it.
        GlobalConfig.setConfig(ConfigSet(RoundedFontConfig(), StableMarker()))
        // MaterialTheme.typography is readable only inside composition, so the family is copied
        // out here and asserted after show returns.
        var family: FontFamily? = null
        show {
            family = MaterialTheme.typography.h3.fontFamily
            Column(Modifier.verticalScrollbar(rememberScrollState()).verticalScroll(rememberScrollState())) {
                Image(painterResource(BrinetiaTitleDrawable.brinetiaTitleRes()), contentDescription = null)
                h3Text(AnnotatedString("Title"))
                BrinetiaDivider()
                CircledNumber(number = 3, modifier = Modifier.size(16.dp))
                AppText(AnnotatedString("Body"), color = BrinetiaColors.textColor, maxLines = 1)
                ProgressCircle(progress = 0.5f)
                CloseButton(size = 24.dp, onClick = {})
                GhostNegativeButton(text = AnnotatedString("Later"), onClick = {})
                PressableButton(onClick = {}, modifier = Modifier.height(52.dp), text = AnnotatedString("Earn"))
                GenderButtonGroup(onGenderChanged = {})
            }
        }
        // "3" is found as a text node, so CircledNumber must expose its number as text.
        listOf("Title", "3", "Body", "Later", "Earn").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        // Compares against a fresh RoundedFontConfig, so this relies on its fontFamily comparing
        // equal across instances.
        assertEquals(RoundedFontConfig().fontFamily, family)
        assertEquals(FontWeight.Bold, GlobalConfig.config.theme.typography.h3.fontWeight)
    }

    @Test
    fun pressableButtonRunsOnClickOncePerTapUnlessDisabled() {
        // Snapshot counters, incremented from the click lambdas and read after waitForIdle.
        val taps = mutableIntStateOf(0)
        val disabledTaps = mutableIntStateOf(0)
        show {
            Column {
                PressableButton(onClick = { taps.intValue++ }, modifier = Modifier.height(52.dp), text = AnnotatedString("Go"))
                PressableButton(
                    onClick = { disabledTaps.intValue++ },
                    modifier = Modifier.height(52.dp),
                    text = AnnotatedString("Off"),
                    enabled = false
                )
            }
        }
        rule.onNodeWithText("Go").performClick()
        rule.waitForIdle()
        // Checked after the first tap so that one tap firing twice fails here rather than being
        // hidden by the later total.
        assertEquals(1, taps.intValue)
        rule.onNodeWithText("Go").performClick()
        rule.onNodeWithText("Off").performClick()
        rule.waitForIdle()
        assertEquals(2, taps.intValue)
        // The disabled button received a click but its callback never ran.
        assertEquals(0, disabledTaps.intValue)
    }

    @Test
    fun buttonsCallTheCallbacksOfTheLatestComposition() {
        // Each recomposition reads version into current, so every new set of lambdas closes over
        // the latest value.
        val version = mutableStateOf("first")
        val presses = mutableListOf<String>()
        val clicks = mutableListOf<String>()
        show {
            val current = version.value
            Column {
                RawButton(onPressedChange = { if (it) presses += current }, onClick = {}) { Text("Raw") }
                Shrinker(onClick = { clicks += current }) { Text("Shrink") }
            }
        }
        // Trace: the clicks record "first", version becomes "second" and recomposes, the clicks
        // record "second", then version becomes "third" with no more clicks. A button that kept
        // its first lambda would record "first" twice.
        for (next in listOf("second", "third")) {
            rule.onNodeWithText("Raw").performClick()
            rule.onNodeWithText("Shrink").performClick()
            version.value = next
            rule.waitForIdle()
        }
        assertEquals(listOf("first", "second"), presses)
        assertEquals(listOf("first", "second"), clicks)
    }

    @Test
    fun expandableArrowRestsAtTheExpandedState() {
        val expanded = mutableStateOf(true)
        // Reads rotationZ from the inspectable modifiers of the arrow node. The unmerged tree is
        // used so the arrow's own description is found instead of one merged into its parent.
        fun rotation() = rule.onNodeWithContentDescription("arrow", useUnmergedTree = true).fetchSemanticsNode()
            .layoutInfo.getModifierInfo().firstNotNullOfOrNull { info ->
                (info.modifier as? InspectableValue)?.inspectableElements?.firstOrNull { it.name == "rotationZ" }?.value
            } ?: 0f // rotate(0f) adds no layer
        // With auto-advance off, time moves only through advanceTimeBy, so the rotation is read at
        // a chosen moment.
        rule.mainClock.autoAdvance = false
        show {
            ExpandableContent(AnnotatedString("More"), expanded.value, 300, ColorPainter(Color.Black), {}, "arrow") {}
        }
        // 450 ms is advanced so the arrow has settled: 180 while expanded and 0 once collapsed.
        rule.mainClock.advanceTimeBy(450)
        assertEquals(180f, rotation())
        expanded.value = false
        // Lets the collapse recompose before the clock moves, so the advance runs the new
        // animation.
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(450)
        assertEquals(0f, rotation())
    }

    @Test
    fun moverReportsAFractionWhenTheTargetIsStraightBelow() {
        // Both coordinates are null in the first composition; onGloballyPositioned then fills them
        // in, and the change recomposes Mover with real values.
        val source = mutableStateOf<LayoutCoordinates?>(null)
        val target = mutableStateOf<LayoutCoordinates?>(null)
        // Starts at -1 so the assertion fails if Mover never calls back.
        var fraction = -1f
        show {
            Column {
                Box(Modifier.size(10.dp).onGloballyPositioned { source.value = it })
                Box(Modifier.size(10.dp).onGloballyPositioned { target.value = it })
                // The target box comes straight after the source in a Column, so it sits directly
                // below it; the expected fraction is 1.
                Mover(source.value, target.value) { _, f -> fraction = f }
            }
        }
        assertEquals(1f, fraction)
    }

    @Test
    fun annotatedStringResTurnsAnnotationsIntoSpans() {
        // Filled during composition because the resource lookups run inside the composable
        // content.
        lateinit var earn: AnnotatedString
        lateinit var sticker: AnnotatedString
        lateinit var privacy: AnnotatedString
        // The theme's primary color is captured so the span color can be compared with it.
        var primary = Color.Unspecified
        show {
            earn = getAnnotatedStringRes(R.string.hex_earn_instruction, "Galaxy Run")
            sticker = AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_sticker_tutorial)
            privacy = getAnnotatedStringRes(resId = R.string.hex_privacy_policy)
            primary = MaterialTheme.colors.primary
        }
        // Maps an annotation or span range to the text it covers.
        fun AnnotatedString.slice(range: AnnotatedString.Range<*>) = text.substring(range.start, range.end)

        assertEquals("Play Galaxy Run and earn units for every minute", earn.text)
        // The inserted argument is the only bold span.
        assertEquals("Galaxy Run", earn.slice(earn.spanStyles.single { it.item.fontWeight == FontWeight.Bold }))
        assertEquals("units", earn.slice(earn.spanStyles.single { it.item.color == primary }))

        // The sticker string must carry exactly one "click" annotation, whose item and covered
        // text are both "sticker".
        val click = sticker.getStringAnnotations("click", 0, sticker.length).single()
        assertEquals("sticker" to "sticker", click.item to sticker.slice(click))

        // The privacy link carries a "url" annotation, and an underline span covers the same
        // words.
        val url = privacy.getStringAnnotations("url", 0, privacy.length).single()
        assertEquals("https://brinetia.com/privacy" to "Privacy Policy", url.item to privacy.slice(url))
        val underline = privacy.spanStyles.single { it.item.textDecoration == TextDecoration.Underline }
        assertEquals("Privacy Policy", privacy.slice(underline))
    }

    @Test
    fun parseAnnotationsKeepsEqualsSignsInValues() {
        // The value holds a second '=' after the key's own; the whole value must survive instead
        // of being cut at that sign.
        val parsed = AnnotatedTextBuilder.parseAnnotations(
            "Open <annotation url=\"https://brinetia.com/?a=b\">this</annotation> now"
        )
        // The result is a Spanned holding android.text.Annotation spans, with the tags removed
        // from the text.
        val span = parsed.getSpans(0, parsed.length, Annotation::class.java).single()
        assertEquals("Open this now", parsed.toString())
        assertEquals("url" to "https://brinetia.com/?a=b", span.key to span.value)
        assertEquals("this", parsed.substring(parsed.getSpanStart(span), parsed.getSpanEnd(span)))
    }

    @Test
    fun parseAnnotationsKeepsSpansOnTheirTextAroundNestedTags() {
        // Returns the plain text with a set of "key start-end" entries, so span order does not
        // matter.
        fun parse(text: String) = AnnotatedTextBuilder.parseAnnotations(text).let { parsed ->
            parsed.toString() to parsed.getSpans(0, parsed.length, Annotation::class.java)
                .map { "${it.key} ${parsed.getSpanStart(it)}-${parsed.getSpanEnd(it)}" }.toSet()
        }
        // A tag parsed in the first pass after a nested one; content that also appears earlier.
        assertEquals(
            "5 units and more" to setOf("style 0-7", "color 0-1", "url 12-16"),
            parse("<annotation style=\"bold\"><annotation color=\"primary\">5</annotation> units</annotation> and <annotation url=\"u\">more</annotation>")
        )
        // Trace: "bold " fills 0-5, "big" 5-8, a space at 8, and the nested tags cover 9-13. The
        // word "bold" also sits at 0-4, so spans placed by searching for their content would land
        // there.
        assertEquals(
            "bold big bold" to setOf("color 5-8", "style 9-13", "url 9-13"),
            parse("bold <annotation color=\"primary\">big</annotation> <annotation style=\"bold\"><annotation url=\"u\">bold</annotation></annotation>")
        )
    }

    @Test
    fun innerShadowRestoresTheCanvasItSavedALayerOn() {
        // A fresh canvas on a 100 by 100 bitmap starts with a save count of 1.
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        val drawScope = CanvasDrawScope()
        // Delegates all drawing to drawScope and makes drawContent a no-op, so the shadow lambda
        // runs without child content.
        val contentScope = object : ContentDrawScope, DrawScope by drawScope {
            override fun drawContent() {}
        }
        drawScope.draw(Density(1f), LayoutDirection.Ltr, Canvas(canvas), Size(100f, 100f)) {
            InnerShadowDrawLambda(Color.Cyan, BlendMode.SrcOver, RoundedCornerShape(20.dp), 5.dp, 0.dp, 0.dp, 5.dp)(contentScope)
        }
        // Back to 1 means every save or saveLayer the shadow lambda made was matched by a restore.
        assertEquals(1, canvas.saveCount)
    }
}
