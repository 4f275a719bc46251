package com.brinetia.ui.view.scroll

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Renders items age
 * @param selectedAge current age
 * @param ageRange age range to show in the view
 * @param modifier compose modifier
 * @param itemSpacing space between items
 * @param itemWidth width of an item
 * @param itemHeight height of an item
 * @param textColor color of the text
 * @param onItemSelected item selected callback
 * @param selectedState age selected state
 */
internal class AgePickerItemsContent(
    private val selectedAge: Int,
    private val ageRange: IntRange,
    private val modifier: Modifier,
    private val itemSpacing: Float,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val textColor: Long,
    private val onItemSelected: (text: Int) -> Unit,
    private val selectedState: MutableState<Int>,
) : @Composable () -> Unit {

    override fun invoke() {
        // Five slots centred on the selected age: two before it, the age itself, and two after it.
        val itemsRange = -2..2

        itemsRange.map {
            // Slot 0 is always drawn. Neighbours appear only inside ageRange, so with age 18 and
            // range 18..99 only 18, 19 and 20 show.
            if (it == 0 || (it < 0 && selectedAge + it >= ageRange.first) ||
                (it > 0 && selectedAge + it <= ageRange.last)
            ) {
                // Each slot is shifted by itemSpacing times its slot index in dp. With spacing 40,
                // slot -2 sits 80 dp left of centre.
                Label(
                    modifier = modifier
                        .offset(x = (itemSpacing * it).dp)
                        .pointerInput(
                            Unit,
                            TapGestureCoroutine(
                                itemOffset = it,
                                ageRange = ageRange,
                                onAgeChanged = onItemSelected,
                                ageState = selectedState
                            )
                        ),
                    index = it,
                    width = itemWidth,
                    height = itemHeight,
                    label = (selectedAge + it).toString(),
                    color = textColor
                )
            }
        }
    }
}
