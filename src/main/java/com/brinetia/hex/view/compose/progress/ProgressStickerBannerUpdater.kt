/*
 * Bundles a banner's arguments so DragStickerBanner can be invoked later with none.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Holds the arguments and passes them unchanged to DragStickerBanner.
 */
internal class ProgressStickerBannerUpdater(
    private val unitsGained: Int,
    private val width: Dp,
    private val height: Dp,
    private val isVisible: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The values are fixed at construction, so a changed isVisible or unitsGained needs a new
        // instance to reach the banner.
        DragStickerBanner(
            unitsGained = unitsGained,
            width = width,
            height = height,
            isVisible = isVisible,
            modifier = modifier
        )
    }
}
