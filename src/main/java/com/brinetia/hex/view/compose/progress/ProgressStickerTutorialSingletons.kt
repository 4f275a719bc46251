package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Shared composable lambdas that show the progress sticker tutorial.
object ProgressStickerTutorialSingletons {
    /**
     * Receiver form fits AnimatedVisibility content slots; both lambdas draw the same layout.
     */
    val ProgressStickerTutorial: @Composable AnimatedVisibilityScope.() -> Unit = { ProgressStickerTutorialLayout() }

    val ProgressStickerTutorialContent: @Composable () -> Unit = { ProgressStickerTutorialLayout() }
}
