package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable

/**
 * Passes unitsGained and isMoneyEnabled to DragStickerBannerText each time it is invoked.
 */
internal class ProgressStickerBannerTextUpdater(
    private val unitsGained: Int,
    private val isMoneyEnabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        DragStickerBannerText(unitsGained, isMoneyEnabled)
    }
}
