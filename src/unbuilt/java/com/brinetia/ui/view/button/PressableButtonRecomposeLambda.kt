package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

/**
 * Captures every PressableButton argument so the call can be re-run as a plain composable lambda,
 * with each value passed through unchanged.
 */
internal class PressableButtonRecomposeLambda(
    private val onClick: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val text: AnnotatedString?,
    private val textStyleId: Int,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val colors: PressableButtonColors,
    private val border: BorderStroke?,
    private val enabled: Boolean,
    private val checked: Boolean?,
    private val selected: Boolean,
    private val padding: PaddingValues,
    private val scope: CoroutineScope,
    private val content: @Composable (BoxScope.() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep the many Float and Boolean parameters of the same type from being
        // swapped when this list changes.
        PressableButton(
            onClick = onClick,
            modifier = modifier,
            text = text,
            textStyleId = textStyleId,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            colors = colors,
            border = border,
            enabled = enabled,
            checked = checked,
            selected = selected,
            padding = padding,
            scope = scope,
            content = content,
        )
    }
}
