/*
 * Lays out a two-layer pressable button inside the constraints of a BoxWithConstraints: a bottom
 * layer and a top layer stacked in one Box. Three pieces of shared state drive it. pressedState
 * holds the press offset that shifts the top layer and shapes the corners, pressedFlagState holds
 * whether the button is pressed, and checkedState receives focus changes from both layers. Both
 * layers get the same onClick and focus callback, so a click or focus change on either one has the
 * same effect.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PressableButtonContent(
    private val heightOffset: Float,
    private val cornerSize: Int,
    private val fillWidth: Boolean,
    private val pressedState: MutableState<Float>,
    private val enabled: Boolean,
    private val colors: PressableButtonColors,
    private val checkedState: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val border: BorderStroke?,
    private val padding: PaddingValues,
    private val content: @Composable BoxScope.() -> Unit,
    private val pressedFlagState: MutableState<Boolean>,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(maxBoxScope: BoxWithConstraintsScope) {
        // Height left after removing the raised offset, as a plain dp number; for example, a
        // maxHeight of 48dp with a heightOffset of 4 gives 44.
        val loweredHeight = (maxBoxScope.maxHeight - heightOffset.dp).value

        // Both layers fill this box, so they share the full incoming height.
        val boxModifier = Modifier
            .height(maxBoxScope.maxHeight)
            .let {
                // Filling width takes the full incoming constraint; otherwise the box sizes to the
                // children's maximum intrinsic width.
                if (fillWidth) {
                    it.width(maxBoxScope.maxWidth)
                } else {
                    it.width(IntrinsicSize.Max)
                }
            }

        // Corner shape is derived from the current press offset, so it is recomputed whenever
        // pressedState changes during recomposition.
        val cornerShape = computeCornerShape(pressedState.getStateDp(), loweredHeight, cornerSize)

        Box(
            modifier = boxModifier,
        ) {
            // Box draws its children in order, so the bottom layer is placed first and the top
            // layer covers it.
            ButtonBottom(
                boxScope = this,
                cornerShape = cornerShape,
                loweredHeight = loweredHeight,
                cornerSize = cornerSize,
                enabled = enabled,
                colors = colors,
                onFocusChanged = { isFocused -> checkedState.setFocused(isFocused) },
                isPressed = pressedFlagState.getPressed(),
                onClick = onClick
            )

            // The top layer receives the press offset as stateOffset, so it moves while the button
            // is pressed.
            ButtonTop(
                boxScope = this,
                stateOffset = pressedState.getStateDp(),
                loweredHeight = loweredHeight,
                border = border,
                cornerSize = cornerSize,
                enabled = enabled,
                colors = colors,
                isPressed = pressedFlagState.getPressed(),
                padding = padding,
                onFocusChanged = { isFocused -> checkedState.setFocused(isFocused) },
                onClick = onClick,
                content = content,
            )
        }
    }
}
