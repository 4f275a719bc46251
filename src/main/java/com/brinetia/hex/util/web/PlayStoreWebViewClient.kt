/*
 * Catches market-scheme links in a WebView, reports each one to onPlayStore, and opens the store
 * only for one fixed app id. Both shouldOverrideUrlLoading overloads go through
 * handlePlayStoreUri.
 */
package com.brinetia.hex.util.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker

class PlayStoreWebViewClient(
    private val context: Context,
    private val onPlayStore: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handlePlayStoreUri(request.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handlePlayStoreUri(Uri.parse(url))
    }

    companion object {

        private const val SCHEME_MARKET = "market"
    }

    fun handlePlayStoreUri(uri: Uri): Boolean {
        // The scheme match is case-sensitive, so "MARKET" or a missing scheme falls through to
        // false and the link loads in the WebView.
        if (uri.scheme.equals(SCHEME_MARKET, ignoreCase = false)) {
            onPlayStore.invoke()
            // Any other id is logged as invalid and returns false, which leaves the link to the
            // WebView.
            if (uri.getQueryParameter("id") == "com.brinetia.brinetia") {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (throwable: Throwable) {
                    AnalyticsTracker(context).track(AnalyticsEventFactory.playstoreLaunchFail(throwable))
                }
                // True is returned even when the launch threw, so the WebView never loads this
                // link.
                return true
            } else {
                AnalyticsTracker(context).track(AnalyticsEventFactory.invalidInstallGame(uri.toString()))
            }
        }
        return false
    }
}
