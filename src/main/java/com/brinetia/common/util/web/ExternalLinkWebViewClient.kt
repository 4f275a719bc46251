package com.brinetia.common.util.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkWebViewClient: WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // True stops the WebView loading a link that handleDeepLink opened outside it.
        return handleDeepLink(request.url)
    }

    /**
     * String overload: the URL is parsed into a Uri so both callbacks share the same handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleDeepLink(Uri.parse(url))
    }

    companion object {
        /**
         * Market and mailto links start an external activity in a new task, as appContext is no
         * activity, so appContext must be set by then or this throws. Such a link that no app
         * handles is dropped, as the WebView can't load it either.
         */
        private fun handleDeepLink(deepLink: Uri): Boolean {
            return try {
                when (deepLink.scheme) {
                    "market" -> {
                        Intent(Intent.ACTION_VIEW, deepLink).also {
                            appContext!!.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                        true
                    }
                    "http", "https" -> false
                    "mailto" -> {
                        Intent(Intent.ACTION_SENDTO, deepLink).also {
                            appContext!!.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                        true
                    }
                    else -> false
                }
            } catch (e: ActivityNotFoundException) {
                true
            }
        }
    }
}
