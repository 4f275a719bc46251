/*
 * Produces a new mutable state seeded with the pixel value of a Dp amount under the given density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class InitialPxStateProviderLambda(
    private val density: Density,
    private val dp: Float
) : () -> MutableState<Float> {
    /**
     * Conversion happens on each call; 8 dp at density 2 gives 16 px.
     */
    override fun invoke(): MutableState<Float> = mutableStateOf(with(density) { dp.dp.toPx() })
}
