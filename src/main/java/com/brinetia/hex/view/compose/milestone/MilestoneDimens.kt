package com.brinetia.hex.view.compose.milestone

import androidx.compose.ui.unit.dp

internal object MilestoneDimens {
    /**
     * 16 dp, kept as a Dp so RoundedCornerShape takes it as dp, not pixels.
     */
    val cornerRadius = 16.dp
}
