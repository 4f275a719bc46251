/*
 * Keeps one HexWebViewState across recompositions of the calling composable.
 */
package com.brinetia.hex.view.compose.shared.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberHexWebViewLoadingState(): HexWebViewState = remember { HexWebViewState() }
