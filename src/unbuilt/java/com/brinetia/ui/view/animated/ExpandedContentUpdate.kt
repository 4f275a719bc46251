/*
 * Composable function object that calls showAnimatedContent on the stored expanded flag. It passes
 * through the animation duration in milliseconds and the content.
 */
package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable

internal class ExpandedContentUpdate(
    val expanded: Boolean,
    val animationDurationMillis: Int,
    val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        expanded.showAnimatedContent(animationDurationMillis = animationDurationMillis, content = content)
    }
}
