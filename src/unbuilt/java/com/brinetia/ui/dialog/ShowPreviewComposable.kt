// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes showPreview with its saved flags, ignoring the incoming changed value.
 */
internal class ShowPreviewComposable(
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 forces the call to run rather than skip.
        showPreview(composer, updateChangedFlags(flags or 1))
    }
}
