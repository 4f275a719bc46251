// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Holds every argument of PositiveDialogPressableButtonEntry, so each invocation repeats that call
 * with the same values.
 */
internal class PositiveDialogPressableButtonComposable(
    private val text: AnnotatedString,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and reuses the flags captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // flags or 1 sets bit 0 before updateChangedFlags adjusts the mask; the arguments keep the
        // entry's order, with the composer second to last.
        PositiveDialogPressableButtonEntry(
            text,
            enabled,
            modifier,
            onClick,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
