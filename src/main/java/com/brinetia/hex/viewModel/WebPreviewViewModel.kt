package com.brinetia.hex.viewModel

import android.content.Context
import android.util.Patterns
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.brinetia.common.util.web.WebViewConfigurator
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.util.web.PlayStoreWebViewClient
import ui.util.TimeUnits
import kotlinx.coroutines.delay

class WebPreviewViewModel : ViewModel() {

    var isLoading by mutableStateOf(false)

    suspend fun showWebPage(context: Context, url: String) {
        // An empty or malformed link is only reported to analytics, and loading never starts.
        if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()) {
            AnalyticsTracker(context).track(AnalyticsEventFactory.invalidInstallLink())
            return
        }

        isLoading = true

        val webView = WebViewConfigurator.configure(WebView(context)).apply {
            webViewClient = PlayStoreWebViewClient(context) { isLoading = false }
        }

        webView.loadUrl(url)
        // The client's callback clears isLoading, and it gets five seconds to do so before the
        // timeout below applies.
        delay(TimeUnits.secondsToMillis(5))

        // The client did not end the loading in time
        if (isLoading) {
            isLoading = false
            AnalyticsTracker(context).track(AnalyticsEventFactory.installLinkTimeout())
        }
    }
}
