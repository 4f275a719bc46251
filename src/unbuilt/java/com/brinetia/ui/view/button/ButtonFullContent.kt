/*
 * Captures all of ButtonTop's arguments and exposes them as one composable lambda. Each invocation
 * forwards every field unchanged, including the row content slot.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class ButtonFullContent(
    private val scope: BoxScope,
    private val elevation: Float,
    private val minHeight: Float,
    private val border: BorderStroke,
    private val sizeIndex: Int,
    private val enabledFlag: Boolean,
    private val state: PressableButtonColors,
    private val selected: Boolean,
    private val contentPadding: PaddingValues,
    private val onClick: (Long) -> Unit,
    private val onLongClick: () -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // elevation and minHeight are plain Floats here, not Dp, and border must not be null. The
        // Long-taking onClick and onLongClick reach ButtonTop as given, and so does the RowScope
        // content, which ButtonTop decides where to place.
        ButtonTop(
            scope = scope,
            elevation = elevation,
            minHeight = minHeight,
            border = border,
            sizeIndex = sizeIndex,
            enabledFlag = enabledFlag,
            state = state,
            selected = selected,
            contentPadding = contentPadding,
            onClick = onClick,
            onLongClick = onLongClick,
            content = content,
        )
    }
}
