/*
 * Composable function object that draws the stored painter as a Material Icon, rotated by the
 * stored angle, with the content description passed through for accessibility.
 */
package com.brinetia.ui.view.animated

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

internal class ContentDrawableBody(
    val painter: Painter,
    val contentDescription: String?,
    val rotation: Float,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The icon box is fixed at 10 by 10 dp. The rotation is in degrees, so 180 draws it upside
        // down.
        val modifier = Modifier
            .rotate(rotation)
            .height(10.dp)
            .width(10.dp)
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
