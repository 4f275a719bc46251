package com.brinetia.hex.view.activity

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's web view loads nothing; this one also keeps each web view a page was loaded in, so
 * a test can hand it what the page would do next (open the store link it leads to).
 */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @RealObject
    private lateinit var real: WebView

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        loaded.add(real)
    }

    companion object {
        val loaded = mutableListOf<WebView>()
    }
}
