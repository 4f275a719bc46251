package com.brinetia.ui.extension

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size

/**
 * Builds the drawer once per cache pass and draws it either behind or over the content.
 */
internal class CachedBrushDrawBlock(
    private val onDraw: (Size) -> List<GradientSpec>,
    private val behindContent: Boolean
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val drawer = BrushLayersDrawer(onDraw)
        // True means the gradients sit under the content; false paints them on top.
        return if (behindContent) {
            scope.onDrawBehind(DrawBehindAdapter(drawer))
        } else {
            scope.onDrawWithContent(DrawWithContentAdapter(drawer))
        }
    }
}

/**
 * Paints the gradient specs that [brushes] gives for the current size, behind the content or, with
 * [behindContent] false, over it. The specs are built again only when the size changes.
 */
fun Modifier.cachedBrushDrawBlock(
    brushes: (Size) -> List<GradientSpec>,
    behindContent: Boolean = true
): Modifier = drawWithCache(CachedBrushDrawBlock(brushes, behindContent))
