/*
 * Holds a size, a modifier and an action, and passes them to ProgressStickerTutorial when invoked
 * inside a composition.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProgressStickerTutorialComposable(
    private val size: Float,
    private val modifier: Modifier,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke() = ProgressStickerTutorial(size, modifier, action)
}
