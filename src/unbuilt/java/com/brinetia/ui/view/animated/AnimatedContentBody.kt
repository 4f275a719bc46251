/*
 * Adapts plain composable content to the AnimatedVisibilityScope receiver shape, so it fits where
 * animated content is expected.
 */
package com.brinetia.ui.view.animated

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedContentBody(val content: @Composable () -> Unit) :
    @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The scope argument is ignored here.
        content()
    }
}
