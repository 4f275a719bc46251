/*
 * Connects drawWithCache to the recomposition highlight: the cache phase only registers a content
 * drawer that shares the same counter array and reset state.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

internal class HighlightCacheDrawer(
    private val totalCompositions: Array<Long>,
    private val compositionsAtLastReset: MutableState<Long>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent(HighlightContentDrawer(totalCompositions, compositionsAtLastReset))
    }
}
