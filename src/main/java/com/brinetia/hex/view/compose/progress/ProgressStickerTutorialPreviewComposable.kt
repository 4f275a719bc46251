/*
 * Calls ProgressStickerTutorialPreview with no arguments when an instance is invoked in
 * composition.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

internal class ProgressStickerTutorialPreviewComposable {
    @Composable
    operator fun invoke() = ProgressStickerTutorialPreview()
}
