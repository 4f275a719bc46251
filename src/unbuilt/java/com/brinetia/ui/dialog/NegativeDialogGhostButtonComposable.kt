// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString

/**
 * A callback taking a Composer and an Int that calls NegativeDialogGhostButtonEntry again with the
 * captured text, click handler and flags.
 */
internal class NegativeDialogGhostButtonComposable(
    private val text: AnnotatedString,
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is never read; the stored flags get bit 0 set before
        // updateChangedFlags processes them.
        NegativeDialogGhostButtonEntry(text, onClick, composer, updateChangedFlags(flags or 1))
    }
}
