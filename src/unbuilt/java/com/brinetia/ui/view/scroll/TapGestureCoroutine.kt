/*
 * Each tap moves the age held in ageState forward by itemOffset, with extra steps when the age is
 * the first or second value of ageRange, then stores the new age and passes it to onAgeChanged.
 * The class is itself the suspend block handed to pointer input.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    private val itemOffset: Int,
    private val ageRange: IntRange,
    private val onAgeChanged: (Int) -> Unit,
    private val ageState: MutableState<Int>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectTapGestures keeps handling taps until the pointer input scope is cancelled, so
        // invoke does not return before then.
        pointerInputScope.detectTapGestures(
            onTap = {
                var offset = itemOffset
                if(AgePickerComposables.getAge(ageState) == ageRange.first){
                    // Both branches bring the first two values in the range to the same age. With
                    // first = 13 and itemOffset = 1, both 13 and 14 go to 16.
                    offset +=2
                }
                else if(AgePickerComposables.getAge(ageState) == (ageRange.first+1)){
                    offset++
                }
                val newAge = AgePickerComposables.getAge(ageState)+ offset
                AgePickerComposables.setAge(ageState,newAge)
                onAgeChanged(newAge)
            }
        )
    }
}
