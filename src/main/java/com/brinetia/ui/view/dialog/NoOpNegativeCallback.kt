package com.brinetia.ui.view.dialog

import android.content.Context

// The text argument is accepted but not kept.
class NoOpNegativeCallback(
    text: String,
) : (Context) -> Unit {
    /**
     * Ignores the context; invoking this callback has no effect.
     */
    override fun invoke(context: Context) = Unit
}
