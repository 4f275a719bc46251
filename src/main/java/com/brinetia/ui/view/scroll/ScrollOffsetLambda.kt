/*
 * Wraps a fixed pixel offset as a (Density) -> IntOffset callback.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ScrollOffsetLambda(private val offsetPx: Float) : (Density) -> IntOffset {
        override fun invoke(density: Density): IntOffset {
            // Density is unused: 12.6f rounds to x = 13, and y is always 0.
            return IntOffset(offsetPx.roundToInt(), 0)
        }
    }
