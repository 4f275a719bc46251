/*
 * Draws the wrapped content only once overflowState is true, so the text stays hidden while
 * OverflowLayoutLambda is still shrinking it.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class OverflowDrawLambda(
    val overflowState: MutableState<Boolean>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {

        if (overflowState.value) {
            scope.drawContent()
        }
    }
}
