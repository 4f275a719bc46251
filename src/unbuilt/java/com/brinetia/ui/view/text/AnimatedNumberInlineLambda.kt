/*
 * Ignores its text argument and calls AnimatedNumberCallback with 0, null and new content.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer

private class AnimatedNumberInlineLambda : Function3<String, Composer, Int, Unit> {

    override fun invoke(text: String, composer: Composer, changed: Int) {
        // A fresh AnimatedNumberInlineContent is built on every invocation.
        AnimatedNumberCallback(
            0,
            null,
            content = AnimatedNumberInlineContent()
        )
    }

}
