/*
 * Creates a new Compose state that holds a Dp length converted to pixels.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class InitialPxStateLambda(
    private val density: Density,
    private val dp: Float
) : () -> MutableState<Float> {
    /**
     * Each call returns a new state; 10 dp at density 3 starts at 30 px.
     */
    override fun invoke(): MutableState<Float> = mutableStateOf(with(density) { dp.dp.toPx() })
}
