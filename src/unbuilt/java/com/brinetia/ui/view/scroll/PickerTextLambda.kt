/*
 * Stores HorizontalAgePicker's arguments and forwards them all unchanged when invoked, so the
 * picker can be handed around as a plain composable function value.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class PickerTextLambda(
    private val onValueChange: (Int) -> Unit,
    private val modifier: Modifier,
    private val value: Int,
    private val maxValue: Int,
    private val textStyle: TextStyle,
    private val color: Long
) : @Composable () -> Unit {

    override fun invoke() {
        // No state is held here, and the value shown is fixed when the object is constructed.
        HorizontalAgePicker(
            onValueChange = onValueChange,
            modifier = modifier,
            value = value,
            maxValue = maxValue,
            textStyle = textStyle,
            color = color
        )
    }
}
