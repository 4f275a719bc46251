// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Replays showNoHeaderAndIconPreview with the flags captured at creation; the runtime's own
 * changed argument is ignored.
 */
internal class ShowNoHeaderAndIconPreviewComposable(
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 marks the call as forced, so the body re-runs instead of being skipped.
        showNoHeaderAndIconPreview(composer, updateChangedFlags(flags or 1))
    }
}
