/*
 * Captures Label's arguments at construction and replays them unchanged in one Label call each
 * time the object is invoked as a composable function.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelledItemContent(
    private val modifier: Modifier,
    private val index: Int,
    private val width: Float,
    private val height: Float,
    private val label: String,
    private val offset: Double,
    private val color: Long
) : @Composable () -> Unit {

    override fun invoke() {
        // Unlike the Label call in AgePickerItemsContent, this one passes offset through.
        Label(
            modifier = modifier,
            index = index,
            width = width,
            height = height,
            label = label,
            offset = offset,
            color = color
        )
    }
}
