/*
 * Draws a banner image at a fixed height and centres the gained-units text over it, the whole box
 * pushed down from the top. The sizes and flags are fixed at construction. The invoke extension
 * reads them and has to be called inside an AnimatedVisibilityScope.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.R

internal class ProgressStickerBannerContent(
    private val modifier: Modifier,
    private val height: Dp,
    private val topPadding: Dp,
    private val extraPadding: Dp,
    private val unitsGained: Int,
    private val isMoneyEnabled: Boolean,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The top offset adds the banner's own height to both paddings; for example, 40dp + 8dp +
        // 4dp gives 52dp.
        val adjustedModifier = modifier.padding(top = height + topPadding + extraPadding)

        Box(
            modifier = adjustedModifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.hex_asset_sticker_banner),
                contentDescription = null,
                modifier = Modifier.height(height),
                contentScale = ContentScale.FillHeight
            )

            // This is drawn after the image, so the text sits on top of it.
            DragStickerBannerText(unitsGained, isMoneyEnabled)
        }
    }
}
