/*
 * Holds all the arguments of PressableButton in an object that can be invoked as a composable
 * lambda, so the button can be rendered later with exactly the captured values. Each invocation
 * forwards all fourteen fields unchanged and in named form, so the object adds no behavior of its
 * own. The suspend onClick is passed together with the CoroutineScope it is given, and any
 * handling of a null loading value is left to PressableButton.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are fixed at construction, so changing any argument needs a new instance.
 */
internal class PressableButtonRecomposeLambda(
    private val onClick: suspend () -> Unit,
    private val modifier: Modifier,
    private val text: AnnotatedString,
    private val cornerRadius: Int,
    private val heightOffset: Dp,
    private val buttonHeight: Dp,
    private val colors: PressableButtonColors,
    private val borderStroke: BorderStroke?,
    private val enabled: Boolean,
    private val loading: Boolean?,
    private val blockInteraction: Boolean,
    private val values: PaddingValues,
    private val scope: CoroutineScope,
    private val content: @Composable (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep the many Dp and Boolean parameters of the same type from being
        // swapped when this list changes.
        PressableButton(
            onClick = onClick,
            modifier = modifier,
            text = text,
            cornerRadius = cornerRadius,
            heightOffset = heightOffset,
            buttonHeight = buttonHeight,
            colors = colors,
            borderStroke = borderStroke,
            enabled = enabled,
            loading = loading,
            blockInteraction = blockInteraction,
            values = values,
            scope = scope,
            content = content,
        )
    }
}
