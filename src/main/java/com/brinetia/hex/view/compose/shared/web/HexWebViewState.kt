package com.brinetia.hex.view.compose.shared.web

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.accompanist.web.LoadingState

@Stable
class HexWebViewState {
    /**
     * Stays Initializing until a client reports progress. Being snapshot state, it triggers
     * recomposition of readers whenever it changes.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Initializing)
    val history = mutableStateListOf<Any>()
}
