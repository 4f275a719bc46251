/*
 * Public entry point that chains two steps: rememberAnimatedNumberEffect turns value into the
 * number to display, and AnimatedNumberContent formats and draws that number.
 */
package com.brinetia.ui.view.text

import androidx.annotation.StringRes
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun AnimatedNumber(
    value: Int,
    @StringRes stringRes: Int?,
    animationSpec: TweenSpec<Int>,
    style: TextStyle,
    inlineTextContent: Map<String, InlineTextContent>
) {
    // Recomposes with each new number the effect publishes.
    val animationValue = rememberAnimatedNumberEffect(value, animationSpec)
    AnimatedNumberContent(
        number = animationValue,
        stringRes = stringRes,
        style = style,
        inlineTextContent = inlineTextContent
    )
}
