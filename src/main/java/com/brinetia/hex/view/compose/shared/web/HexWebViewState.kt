/*
 * Holds observable loading status for a WebView and supplies a controller that is remembered
 * across recompositions.
 */
package com.brinetia.hex.view.compose.shared.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.web.LoadingState

@Stable
class HexWebViewState {
    /**
     * This starts as Initializing, and as snapshot state each write recomposes its readers.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Initializing)
    val errors = mutableStateListOf<Any>()
}

@Composable
fun rememberWebViewController(): WebViewController {
    // Later context changes do not reach the remembered controller.
    val context = LocalContext.current
    // The same controller, and so the same WebView, stays until this call leaves the composition.
    return remember { WebViewController(context) }
}
