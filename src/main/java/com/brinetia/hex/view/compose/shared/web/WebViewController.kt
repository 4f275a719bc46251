package com.brinetia.hex.view.compose.shared.web

import android.content.Context
import android.net.Uri
import android.webkit.WebView

/**
 * Holds a configured [WebView] together with its [HexWebViewState].
 */
class WebViewController(context: Context) {
    val state = HexWebViewState()
    val webView = WebView(context).setupWebView(
        state,
        context
    )

    /**
     * Loads [localizedUrl] unless the WebView's original URL already has the same path and query.
     */
    fun loadLocalizedUrl(localizedUrl: String) {
        // originalUrl is null or empty before any load, which always forces a load.
        val storedUrl = webView.originalUrl

        val shouldLoad = when {
            storedUrl.isNullOrEmpty() -> true
            else -> {
                val originUri = Uri.parse(webView.originalUrl)
                val destinationUri = Uri.parse(localizedUrl)
                // Only path and query are compared, so a URL that differs only in scheme or host
                // is not reloaded.
                originUri.path != destinationUri.path || originUri.query != destinationUri.query
            }
        }

        if (shouldLoad) {
            webView.loadUrl(localizedUrl)
        }
    }
}
