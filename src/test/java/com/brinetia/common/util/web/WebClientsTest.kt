/*
 * Checks two web helpers. ProgressWebChromeClient must take a finished load without throwing.
 * ExternalLinkWebViewClient must claim market and mailto links, starting an activity for the
 * market link and dropping the mailto link when no app can handle it.
 */
package com.brinetia.common.util.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebClientsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A minimal main-frame GET request with a user gesture; only getUrl differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun finishedPageLoadIsNoCrash() {
        ProgressWebChromeClient().onProgressChanged(WebView(app), 100)
    }

    @Test
    fun marketAndMailtoLinksOpenOutsideTheWebViewOrAreDropped() {
        val webView = WebViewConfigurator.configure(WebView(app))
        val client = ExternalLinkWebViewClient()

        // A true result means the web view does not load the URL itself; the link goes to a
        // started activity instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=com.example.game")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("market", started.data?.scheme)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // No app handles mailto here.
        shadowOf(app).checkActivities(true)
        // checkActivities(true) makes an unresolvable start throw, so a true result shows the link
        // was claimed without a failing start.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("mailto:help@example.org")))
    }
}
