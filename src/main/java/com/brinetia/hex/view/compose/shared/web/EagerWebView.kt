package com.brinetia.hex.view.compose.shared.web

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Renders the given [webView] offscreen while the [showContent] flag is false,
 * and renders the intended [content] composable once it is true.
 */
@Composable
fun EagerWebView(
    showContent: Boolean,
    webView: WebView,
    width: Dp?,
    height: Dp?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // While hidden, the WebView is still composed offscreen so it can load before content is
    // shown. With a null width or height, nothing is rendered.
    if (!showContent) {
        OffscreenHexWebView(
            webView = webView,
            width = width,
            height = height,
            modifier = modifier
        )
    } else {
        content()
    }
}
