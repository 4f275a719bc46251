/*
 * Stores every argument for ButtonBottom and exposes them as a single composable lambda. Invoking
 * it forwards each field unchanged.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

internal class ButtonBodyContent(
    private val scope: BoxScope,
    private val shape: RoundedCornerShape,
    private val elevation: Float,
    private val sizeIndex: Int,
    private val enabledFlag: Boolean,
    private val state: PressableButtonColors,
    private val onClick: (Long) -> Unit,
    private val selected: Boolean,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onClick takes a Long, unlike the plain onAction callback. Both reach ButtonBottom
        // exactly as they were given.
        ButtonBottom(
            scope = scope,
            shape = shape,
            elevation = elevation,
            sizeIndex = sizeIndex,
            enabledFlag = enabledFlag,
            state = state,
            onClick = onClick,
            selected = selected,
            onAction = onAction,
        )
    }
}
