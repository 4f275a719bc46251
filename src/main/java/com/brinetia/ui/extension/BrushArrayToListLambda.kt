/*
 * Adapts a fixed array of gradient specs to a size-based provider that ignores the size it is
 * given.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size

internal class BrushArrayToListLambda(
    private val items: Array<GradientSpec>
) : (Size) -> List<GradientSpec> {
    override fun invoke(size: Size): List<GradientSpec> = items.toList()
}
