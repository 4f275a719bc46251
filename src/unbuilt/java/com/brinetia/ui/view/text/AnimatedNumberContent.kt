/*
 * Turns an integer into displayed text and, separately, wraps a number-rendering lambda so it can
 * run inside an animated visibility scope with a substitute value. The function chooses between a
 * string resource template and a bare formatted number. The class looks the incoming number up in
 * a shared state map before rendering it.
 */
package com.brinetia.ui.view.text

import androidx.annotation.StringRes
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.brinetia.ui.text.AnnotatedTextBuilder
import app.format.NumberFormatter
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState

/**
 * Shows [number], formatted into [stringRes] when one is given, otherwise on its own.
 */
@Composable
internal fun AnimatedNumberContent(
    number: Int,
    @StringRes stringRes: Int?,
    style: TextStyle,
    inlineTextContent: Map<String, InlineTextContent>
) {
    // A null stringRes means there is no template, so the number is shown on its own.
    val text = if (stringRes != null) {
        AnnotatedTextBuilder.getAnnotatedStringRes(
            stringRes,
            NumberFormatter.formatNumber(number)
        )
    } else {
        AnnotatedString(NumberFormatter.formatInt(number))
    }
    Text(
        text = text,
        inlineContent = inlineTextContent,
        style = style
    )
}

internal class AnimatedNumberContent(
    private val content: @Composable (Int) -> Unit,
    private val state: MutableState<Map<Int, Int>>
) : @Composable() AnimatedVisibilityScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, number: Int) {
        // Numbers missing from the map render as themselves.
        content(state.value[number] ?: number)
    }
}
