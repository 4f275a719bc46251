/*
 * Feeds WebView load progress into a shared HexWebViewState as a fractional Loading value, and
 * `state` must be assigned before any callback arrives.
 */
package com.brinetia.hex.util.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.accompanist.web.LoadingState
import com.brinetia.hex.view.compose.shared.web.HexWebViewState

class LoadingProgressChromeClient : WebChromeClient() {

    lateinit var state: HexWebViewState

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val loadingState = state.loadingState
        if (loadingState is LoadingState.Finished) {
            return
        }
        // Progress runs from 0 to 100, so 45 becomes Loading(0.45f).
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}
