/*
 * Lays out a WebView shifted past the screen's right and bottom edges.
 */
package com.brinetia.hex.view.compose.shared.web

import android.webkit.WebView
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

@Composable
fun OffscreenHexWebView(
    webView: WebView,
    width: Dp?,
    height: Dp?,
    modifier: Modifier = Modifier
) {
    // When either size is missing, nothing is composed at all.
    if (width == null || height == null) {
        // If we don't have both dimensions, we can't guarantee the WebView is offscreen
        return
    }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Each axis is offset by the larger of the view size and the screen size. For example, a width
    // of 400dp on a 360dp screen shifts the view 400dp.
    HexWebView(
        webView = webView,
        modifier = modifier
            .offset(
                x = max(width, screenWidth),
                y = max(height, screenHeight)
            )
    )
}
