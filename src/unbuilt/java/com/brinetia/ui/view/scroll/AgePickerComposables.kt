/*
 * A horizontal age picker driven by one Animatable offset in pixels. Dragging moves that offset
 * within bounds derived from the current age and the allowed range. Drag stops go to
 * FlingVelocityHandler, which shares the Animatable and the age state. Each frame, the whole-item
 * part of the offset picks the centred age. The leftover part shifts the row, and Label scales and
 * fades each item by its distance from the centre.
 */
package com.brinetia.ui.view.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.ui.style.UiTheme
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

suspend fun Animatable<Float, AnimationVector1D>.animateDecayTo(
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>,
    offsetFunction: (Float) -> Float?
): AnimationResult<Float, AnimationVector1D> {
    // This is where an unhindered decay from the current value would settle, for example a fling
    // target that offsetFunction may snap to a step.
    val targetOffsetSinceStart = animationSpec.calculateTargetValue(
        initialValue = value,
        initialVelocity
    )

    val snapTarget = offsetFunction.invoke(targetOffsetSinceStart)

    // A non-null snap target is reached with a normal animation that keeps the fling velocity. A
    // null target falls back to a plain decay.
    return if (snapTarget != null) {
        animateTo(snapTarget, initialVelocity = initialVelocity)
    } else {
        animateDecay(initialVelocity, animationSpec)
    }
}

// Rounds this offset to the nearest multiple of step.
fun Float.snapToStep(step: Float): Float {
    val proportionalSnap = this % step
    // The lambda's step shadows the parameter and means each candidate. On a tie minByOrNull keeps
    // the first, so 250 with step 100 gives 200, 270 gives 300 and -270 gives -300.
    val offset = listOf(-step, 0f, step).minByOrNull { step ->
        abs(proportionalSnap - step)
    } ?: 0f

    return step * (this / step).toInt() + offset
}

internal fun MutableState<Int>.setAge(value: Int) {
    this.value = value
}

/**
 * toInt truncates toward zero, so an offset of -250 with height 100 and index 30 gives 30 - (-2) =
 * 32.
 */
internal fun Float.offsetToIndex(itemHeight: Float, index: Int) =
    index - (this / itemHeight).toInt()

internal fun MutableState<Int>.getAge() = this.value

@Composable
fun Label(
    modifier: Modifier,
    index: Int,
    offset: Float,
    itemHeight: Float,
    text: String,
    scale: Double = .7,
    color: Color
) {
    // This is the neighbouring index the label moves toward: offset above zero goes to index+1 and
    // offset below zero to index-1.
    val step =
        if (offset > 0) index + 1 else if (offset < 0) index - 1 else index
    val isSelected = index == 0
    // Each index away from centre multiplies the size by scale, so a 40sp base at index 2 gives 40
    // × 0.49 = 19.6sp.
    val scaledDown: TextUnit =
        if (index != 0) {
            LocalTextStyle.current.fontSize * scale.pow(abs(index))
        } else {
            LocalTextStyle.current.fontSize
        }
    val scaledUp: TextUnit =
        if (step != 0) {
            LocalTextStyle.current.fontSize * scale.pow(abs(step))
        } else {
            LocalTextStyle.current.fontSize
        }

    // Alpha is the interpolated size over the base size, squared. At offset 0, index 1 with a 40sp
    // base gives (28/40)² = 0.49.
    val alpha =
        abs(offset)
            .div(itemHeight)
            .times(scaledUp.value - scaledDown.value)
            .plus(scaledDown.value)
            .div( LocalTextStyle.current.fontSize.value).pow(2)

    // This moves linearly from the index's size toward the neighbour's size as |offset| grows
    // toward itemHeight.
    val fontSize = abs(offset).div(itemHeight)
        .times(scaledUp.value - scaledDown.value)
        .plus(scaledDown.value).sp

    Text(
        text = text,
        modifier = modifier
            .alpha(alpha),
        color = if (isSelected) color else LocalTextStyle.current.color,
        fontSize = fontSize,
    )
}

@Composable
fun HorizontalAgePicker(
    onAgeChanged: (age: Int) -> Unit,
    modifier: Modifier = Modifier,
    minAge: Int = 13,
    initialAge: Int = 30,
    textStyle: TextStyle = MaterialTheme.typography.h1,
    color: Color = MaterialTheme.colors.primary,
) {
    val scope = rememberCoroutineScope()
    val ageRange = minAge..99
    val age = remember { mutableStateOf(initialAge) }

    // The font size's number is reused as dp and multiplied by 1.5, so 96sp gives 144dp.
    val itemHeight = (textStyle.fontSize.value).times(3).dp / 2
    val itemHeightPixels = with(LocalDensity.current) { itemHeight.toPx() }
    val animatedOffset = remember { Animatable(0f) }

    val scrollBounds = remember(
        age.value,
        ageRange
    ) {
        // With age 30, minAge 13 and 100px items, the bounds are -6900..1700, so the offset can
        // reach exactly 99 or 13.
        val min = -(ageRange.last - age.value) * itemHeightPixels
        val max = -(ageRange.first - age.value) * itemHeightPixels

        min..max
    }

    // This runs on every recomposition, so the bounds follow the latest age before the offset is
    // read.
    animatedOffset.updateBounds(scrollBounds.start, scrollBounds.endInclusive)
    // rem keeps the sign, so -250 gives -50. That is the part of a step not yet counted in
    // curIndex.
    val offset = animatedOffset.value.rem(itemHeightPixels)
    val curIndex =
        animatedOffset.value.offsetToIndex(
            itemHeightPixels,
            age.getAge()
        )

    val onDragStopped = FlingVelocityHandler(
        scope,
        animatedOffset,
        itemHeightPixels,
        onAgeChanged,
        age
    )

    val drag = rememberDraggableState(ScrollDeltaHandler(scope, animatedOffset))

    Row(
        modifier
            .wrapContentSize()
            .draggable(drag, Orientation.Horizontal, onDragStopped = onDragStopped),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            Modifier
                .fillMaxWidth(1f)
                .align(Alignment.CenterVertically)
                .offset { IntOffset(offset.roundToInt(), 0) }
        ) {
            ProvideTextStyle(textStyle) {
                AgePickerItemsContent(
                    modifier = Modifier.align(Alignment.Center),
                    selectedAge = curIndex,
                    itemHeight = itemHeightPixels,
                    ageRange = ageRange,
                    offset = offset,
                    itemSpacing = itemHeight,
                    onItemSelected = onAgeChanged,
                    color = color,
                    age = age
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HorizontalAgePickerPreview() {
    // The preview holds its own age state, starting at 26.
    val age = remember { mutableStateOf(26) }
    UiTheme {
        HorizontalAgePickerPreviewContent(age)
    }
}
