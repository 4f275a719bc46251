/*
 * Holds drawButtonBackground's arguments and passes them to it unchanged each time the composable
 * is invoked.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class StyledButtonContent(
    private val modifier: Modifier,
    private val elevation: Float,
    private val shapeIndex: Int,
    private val backgroundColor: Color,
    private val contentColor: Color?,
    private val borderWidth: Dp?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // contentColor and borderWidth stay nullable and are forwarded as given, null included.
        // elevation is a plain Float here, not Dp.
        drawButtonBackground(
            modifier = modifier,
            elevation = elevation,
            shapeIndex = shapeIndex,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            borderWidth = borderWidth,
        )
    }
}
