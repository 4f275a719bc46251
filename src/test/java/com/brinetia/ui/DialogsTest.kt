/*
 * Shows each shared dialog in a bare ComponentActivity inside UiTheme, then checks through Compose
 * semantics what it displays and which of its callbacks run, in what order. BrinetiaDialog is
 * tried both plainly and with visible set plus a header. PopupDialog is shown at a fixed size, and
 * LiveopsDialog with an HTML body and an extra button whose text changes from blank to a label.
 */
package com.brinetia.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brinetia.ui.dialog.LiveopsDialog
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.dialog.BrinetiaDialog
import com.brinetia.ui.view.dialog.PopupDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Each call builds a fresh activity; waitForIdle lets the first composition, and any callback
     * it runs, finish before the test checks anything.
     */
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { UiTheme { content() } }
        rule.waitForIdle()
    }

    /**
     * Clicks the one node whose text is exactly this and waits for the recomposition that follows;
     * onNodeWithText fails if none or several match.
     */
    private fun tap(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun brinetiaDialogRunsPositiveOnEntryAndItsButtonRunsNegativeThenDismiss() {
        val calls = mutableListOf<String>()
        show {
            BrinetiaDialog(
                type = "offer",
                onDismiss = { calls += "dismiss" },
                onPositive = { calls += "positive" },
                onNegative = { calls += "negative" },
            ) { action -> Button(onClick = action) { Text("Claim") } }
        }
        rule.onNodeWithText("Claim").assertIsDisplayed()
        // positive has already run as the dialog appeared, before any tap.
        assertEquals(listOf("positive"), calls)
        tap("Claim")
        // The content's action then runs negative and dismiss, in that order.
        assertEquals(listOf("positive", "negative", "dismiss"), calls)
    }

    @Test
    fun visibleBrinetiaDialogsButtonShowsTheHeaderWhichHidesItself() {
        val calls = mutableListOf<String>()
        show {
            BrinetiaDialog(
                type = "offer",
                visible = true,
                onNegative = { calls += "negative" },
                header = { hide -> Button(onClick = hide) { Text("Sure?") } },
            ) { action -> Button(onClick = action) { Text("Claim") } }
        }
        // The header is absent until the content's action asks for it.
        rule.onNodeWithText("Sure?").assertDoesNotExist()
        tap("Claim")
        tap("Sure?")
        rule.onNodeWithText("Sure?").assertDoesNotExist()
        // With visible set, Claim shows the header instead of running onNegative, and the header's
        // hide removes it again, so no callback runs.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun popupDialogShowsHeaderAndContentAndItsButtonRunsCancel() {
        val calls = mutableListOf<String>()
        show {
            PopupDialog(
                type = "tip",
                onDismiss = { calls += "dismiss" },
                onCancel = { calls += "cancel" },
                width = 30.dp,
                height = 10.dp,
                header = { width, height -> Text("Header $width x $height") },
            ) { action, width, _ -> Button(onClick = action) { Text("Got it ($width)") } }
        }
        // The header lambda receives the width and height passed in, and Dp prints them as 30.0.dp
        // and 10.0.dp.
        rule.onNodeWithText("Header 30.0.dp x 10.0.dp").assertIsDisplayed()
        // The popup sits its height below the top.
        val popup = rule.onNodeWithText("Got it (30.0.dp)").fetchSemanticsNode()
        // The popup's top, in screen pixels, equals the given 10 dp height converted at the node's
        // own density.
        assertEquals(with(popup.layoutInfo.density) { 10.dp.toPx() }, popup.positionOnScreen.y)
        // dismiss has already run once, just from the popup being shown.
        assertEquals(listOf("dismiss"), calls)
        tap("Got it (30.0.dp)")
        // The content's action adds cancel after it.
        assertEquals(listOf("dismiss", "cancel"), calls)
    }

    @Test
    fun liveopsDialogShowsHtmlAsStyledTextAndDropsABlankExtraButton() {
        val calls = mutableListOf<String>()
        // Held in state so the extra text can change while the dialog is shown; a single space
        // counts as blank.
        var extra by mutableStateOf(" ")
        show {
            LiveopsDialog(
                title = "Weekend event",
                body = "<b>Double</b> units <i>all</i> weekend. <a href=\"https://example.org/rules\">Rules</a>",
                positiveText = "Play",
                extraText = extra,
                onDismiss = { calls += "dismiss" },
                onPositiveClick = { calls += "positive" },
                onNegativeClick = { calls += "negative" },
            )
        }
        rule.onNodeWithText("Weekend event").assertIsDisplayed()
        // The HTML is flattened to plain text: tags are dropped and the link is kept as its label.
        val body = rule.onNodeWithText("Double units all weekend. Rules").fetchSemanticsNode()
            .config[SemanticsProperties.Text].single()
        // Returns the substrings covered by the span styles that match, to check which words got
        // which style.
        fun AnnotatedString.styled(match: (AnnotatedString.Range<SpanStyle>) -> Boolean) =
            spanStyles.filter(match).map { text.substring(it.start, it.end) }
        assertEquals(listOf("Double"), body.styled { it.item.fontWeight == FontWeight.Bold })
        assertEquals(listOf("all"), body.styled { it.item.fontStyle == FontStyle.Italic })
        // The anchor becomes a single string annotation tagged url, spanning exactly the link's
        // label.
        val link = body.getStringAnnotations("url", 0, body.length).single()
        assertEquals("https://example.org/rules" to "Rules", link.item to body.text.substring(link.start, link.end))

        fun buttons() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size
        // Counted while the extra text is blank, so no button shows for it.
        val withBlankExtra = buttons()
        tap("Play")
        extra = "Later"
        rule.waitForIdle()
        // Changing extra to Later adds exactly one clickable node.
        assertEquals(withBlankExtra + 1, buttons())
        tap("Later")
        // Play runs positive and the extra button runs negative; dismiss never runs in this test.
        assertEquals(listOf("positive", "negative"), calls)
    }
}
