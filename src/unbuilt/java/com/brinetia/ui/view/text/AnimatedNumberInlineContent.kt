/*
 * Renders an integer as formatted text and, on each call, stores in scaleState the text size that
 * sizeProvider returns for that formatted string.
 */
package com.brinetia.ui.view.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.format.NumberFormatter

internal class AnimatedNumberInlineContent : Function3<Int, Composer, Int, Unit> {

    /**
     * Like scaleState, this must be assigned before invoke, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeProvider: (String) -> TextUnit
    var color = Color.Unspecified
    var style = TextStyle.Default
    lateinit var scaleState: MutableState<TextUnit>

    override fun invoke(
        value: Int,
        composer: Composer,
        changed: Int
    ) {
        // The size is written before Text is emitted, and it is keyed to the same formatted string
        // that is displayed.
        scaleState.value = sizeProvider(NumberFormatter.formatNumber(value))
        Text(
            text = NumberFormatter.formatNumber(value),
            color = color,
            style = style
        )
    }

}
