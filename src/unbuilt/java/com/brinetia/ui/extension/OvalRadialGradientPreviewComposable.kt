// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.extension

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Replays previewOvalRadialGradient with saved flags, bit 0 set to force the call.
 */
internal class OvalRadialGradientPreviewComposable(
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        previewOvalRadialGradient(composer, updateChangedFlags(flags or 1))
    }
}
