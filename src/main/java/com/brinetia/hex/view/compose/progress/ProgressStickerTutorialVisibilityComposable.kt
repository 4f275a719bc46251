/*
 * Keeps a modifier and forwards it to ProgressStickerTutorialVisibility when an instance is
 * invoked in composition.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProgressStickerTutorialVisibilityComposable(private val modifier: Modifier) {
    @Composable
    operator fun invoke() = ProgressStickerTutorialVisibility(modifier)
}
