/*
 * Renders LineTextSeparator with the fixed text "Or".
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composer

internal class OrSeparatorLambda : Function2<Composer, Int, Unit> {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(composer: Composer, changed: Int) {
        LineTextSeparator(
            text = "Or"
        )
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller, including
         * lineSeparatorComposable.
         */
        internal val instance = OrSeparatorLambda()
    }

}
