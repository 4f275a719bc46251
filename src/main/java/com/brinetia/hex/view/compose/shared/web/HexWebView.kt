/*
 * Hosts one existing WebView inside Compose and prepares it for loading. HexWebView wraps the view
 * in a one-item lazy column inside BoxWithConstraints, so the view's layout params can follow the
 * incoming constraints. setupWebView changes the settings, connects both clients to one shared
 * HexWebViewState, and returns the same WebView so it can be chained after construction.
 */
package com.brinetia.hex.view.compose.shared.web

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.brinetia.hex.util.web.LoadingProgressChromeClient
import com.brinetia.hex.util.web.LoadingWebViewClient

/**
 * Renders the [webView] inside a lazy column.
 */
@Composable
fun HexWebView(
    webView: WebView,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {
        LazyColumn {
            item {
                // The factory runs once per AndroidView. A fixed constraint on an axis gives
                // MATCH_PARENT and anything else gives WRAP_CONTENT. For example, a fixed width
                // with an unbounded height gives MATCH_PARENT by WRAP_CONTENT.
                AndroidView(factory = {
                    webView.layoutParams = ViewGroup.LayoutParams(
                        if (constraints.hasFixedWidth)
                            ViewGroup.LayoutParams.MATCH_PARENT
                        else
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        if (constraints.hasFixedHeight)
                            ViewGroup.LayoutParams.MATCH_PARENT
                        else
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    webView
                })
            }
        }
    }
}

/**
 * Enables JavaScript and DOM storage and attaches clients that report loading into [state].
 */
fun WebView.setupWebView(state: HexWebViewState, context: Context): WebView {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true

    // Both clients receive the same state object.
    webChromeClient = LoadingProgressChromeClient().apply {
        this.state = state
    }

    webViewClient = LoadingWebViewClient(context).apply {
        this.state = state
    }

    return this
}
