// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import coil.compose.AsyncImagePainter

/**
 * A callback taking a Composer and an Int that calls showTitleDelegate again with the captured
 * title, image painter and flags.
 */
internal class ShowTitleDelegateComposable(
    private val title: String,
    private val painter: AsyncImagePainter,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags, and the changed argument goes unread.
        showTitleDelegate(title, painter, composer, updateChangedFlags(flags or 1))
    }
}
