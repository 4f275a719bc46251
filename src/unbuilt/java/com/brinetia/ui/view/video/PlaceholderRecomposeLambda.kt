/*
 * Fits the (Composer, Int) function shape but ignores both arguments, and calls LoadingPlaceholder
 * with the painter and visibility flag fixed at construction.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import java.io.Serializable

internal class PlaceholderRecomposeLambda(
    private val painter: Painter?,
    private val visible: Boolean,
) : Function2<Composer, Int, Unit>, Serializable {
    @Composable
    override fun invoke(
        composer: Composer,
        marker: Int,
    ) {
        LoadingPlaceholder(painter, visible)
    }
}
