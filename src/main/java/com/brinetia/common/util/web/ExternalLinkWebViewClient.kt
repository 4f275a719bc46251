package com.brinetia.common.util.web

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
        request.url.let { deepLink ->
            handleDeepLink(deepLink)
        }
        // Returning false lets the WebView go on loading every URL, whatever handleDeepLink did.
        return false
    }

    /**
     * String overload: the URL is parsed into a Uri so both callbacks share the same handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        url.let {
            val deepLink = Uri.parse(it)
            handleDeepLink(deepLink)
        }
        return false
    }

    companion object {
        /**
         * Market and mailto links start an external activity, so appContext must be set by then or
         * this throws.
         */
        private fun handleDeepLink(deepLink: Uri): Boolean {
            return when (deepLink.scheme) {
                "market" -> {
                    Intent(Intent.ACTION_VIEW, deepLink).also {
                        appContext!!.startActivity(it)
                    }
                    true
                }
                "http", "https" -> false
                "mailto" -> {
                    Intent(Intent.ACTION_SENDTO, deepLink).also {
                        appContext!!.startActivity(it)
                    }
                    true
                }
                else -> false
            }
        }
    }
}
