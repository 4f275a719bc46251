package com.brinetia.common.util.web

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The application context external links are opened with; set by [WebViewConfigurator.configure].
 */
internal var appContext: Context? = null

object WebViewConfigurator {

    /**
     * Turns on JavaScript and DOM storage and opens market and mailto links outside the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView): WebView {
        appContext = webView.context.applicationContext
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ExternalLinkWebViewClient()
        return webView
    }
}
