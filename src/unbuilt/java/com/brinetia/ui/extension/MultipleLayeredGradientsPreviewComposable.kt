// updateChangedFlags is published by the Compose runtime but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.extension

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Replays previewMultipleLayeredGradients with its saved flags; bit 0 forces the call.
 */
internal class MultipleLayeredGradientsPreviewComposable(
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        previewMultipleLayeredGradients(composer, updateChangedFlags(flags or 1))
    }
}
