/*
 * Draws a 200 by 70 dp rounded box, filled with the theme's background color and pushed down 10
 * dp, with HorizontalAgePicker centered inside. Each value the picker reports is passed, along
 * with the held selectedState, to setSelectedAge. That state comes in through the constructor, so
 * whoever built this object shares it.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal class HorizontalAgePickerPreviewContent(

    private val selectedState: MutableState<Int>

) : @Composable () -> Unit {

    override fun invoke() {
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .size(width = 200.dp, height = 70.dp)
                .clip(shape = RoundedCornerShape(6.dp))
                .background(
                    color = MaterialTheme.colors.background
                ),
            contentAlignment = Alignment.Center
        ) {
            // maxValue is fixed at 26, and the picker's other parameters are left unset here.
            HorizontalAgePicker(
                onValueChange = {
                    setSelectedAge(selectedState, it)
                },
                maxValue = 26
            )
        }
    }
}
