package com.brinetia.ui.view.scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    private val pageOffset: Int,
    private val pageRange: IntRange,
    private val onPageChange: (Int) -> Unit,
    private val pageState: MutableState<Int>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                var offset = pageOffset
                if(AgePickerComposables.getAge(pageState) == pageRange.first){
                    // Both branches bring the first two values in the range to the same page. With
                    // first = 13 and pageOffset = 1, both 13 and 14 go to 16.
                    offset +=2
                }
                else if(AgePickerComposables.getAge(pageState) == (pageRange.first+1)){
                    offset++
                }
                val newPage = AgePickerComposables.getAge(pageState)+ offset
                AgePickerComposables.setAge(pageState,newPage)
                onPageChange(newPage)
            }
        )
    }
}
