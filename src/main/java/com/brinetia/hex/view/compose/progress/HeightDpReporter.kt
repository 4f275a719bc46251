/*
 * Records a laid-out element's height in Dp into shared state, converting from pixels with the
 * given density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class HeightDpReporter(private val density: Density, private val tutorialOffset: MutableState<Dp>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only height is kept; 300 px at density 2 stores 150.dp.
        tutorialOffset.value = with(density) { coordinates.size.height.toDp() }
    }
}
