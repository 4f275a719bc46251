/*
 * Runs a fling as a decay animation that settles on a whole step of itemHeight. It then converts
 * the final offset into an age index, stores it in ageState, reports it through onValueChange and
 * resets the animatable to 0.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlingVelocityHandler(
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float,AnimationVector1D>,
    private val itemHeight: Float,
    private val onValueChange: (Int) -> Unit,
    private val ageState: MutableState<Int>
) : suspend (CoroutineScope, Float) -> Unit {
    // the drag scope is not used; the fling runs in the captured scope
    override suspend fun invoke(dragScope: CoroutineScope, velocity:Float){
        // The fling is launched rather than awaited, so invoke returns before the animation ends.
        scope.launch {
            val decay = exponentialDecay<Float>()
            val animationResult =  animatable.animateDecayTo(
                initialVelocity = velocity,
                animationSpec = decay,
                adjustTarget = { value -> AgePickerComposables.snapToStep(value, itemHeight) }
            )
            val index =  AgePickerComposables.offsetToIndex(animationResult.endState.value, itemHeight, AgePickerComposables.getAge(ageState))
            AgePickerComposables.setAge(ageState,index)
            onValueChange(AgePickerComposables.getAge(ageState))
            // offsetToIndex reads the offset relative to the current age, so the offset is reset
            // once the new age is stored.
            animatable.snapTo(0f)
        }
    }
}
