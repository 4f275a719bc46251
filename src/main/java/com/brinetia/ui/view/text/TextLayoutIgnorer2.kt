package com.brinetia.ui.view.text

import androidx.compose.ui.text.TextLayoutResult

/**
 * An onTextLayout callback that ignores the layout result.
 */
internal object TextLayoutIgnorer2 : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {}
}
