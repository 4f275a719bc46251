package com.brinetia.common.util.web

import android.webkit.WebView

/**
 * Sets up a WebView for the pages the apps open: JavaScript and DOM storage on.
 */
object WebViewConfigurator {

    /**
     * Returns the receiver, so the call can be chained right after construction.
     */
    fun configure(webView: WebView): WebView {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        return webView
    }
}
