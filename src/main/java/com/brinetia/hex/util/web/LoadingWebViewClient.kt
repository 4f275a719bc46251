/*
 * Tracks page loading and errors for a WebView in a shared HexWebViewState, and sends links to
 * other pages out to other apps. onPageStarted resets progress to 0 and clears old errors,
 * onReceivedError adds to the error list, and onPageFinished marks the load Finished, which
 * LoadingProgressChromeClient then leaves alone. `state` is lateinit, so it must be assigned
 * before the WebView reports any event.
 */
package com.brinetia.hex.util.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebViewError
import com.brinetia.hex.view.compose.shared.web.HexWebViewState

class LoadingWebViewClient(private val context: Context) : WebViewClient() {

    lateinit var state: HexWebViewState

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
        // Errors from the previous page are dropped, so the list only describes the current load.
        state.errors.clear()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // A null error adds nothing, while a null request is still stored inside the WebViewError.
        error?.let {
            state.errors.add(WebViewError(request, it))
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A request for the exact URL already shown stays in the WebView, and returning false lets
        // it load normally.
        if (view.url == request.url.toString()) {
            return false
        } else {
            val uri = request.url
            // Other links leave the WebView: web and market links go to another app, mailto to a
            // mail app. Other schemes, and links no app on the device handles, are dropped, though
            // true is still returned.
            try {
                when (uri.scheme) {
                    "http", "https", "market" -> {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }

                    "mailto" -> {
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        context.startActivity(intent)
                    }
                }
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
    }
}
