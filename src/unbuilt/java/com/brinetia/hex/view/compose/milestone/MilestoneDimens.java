package com.brinetia.hex.view.compose.milestone;

import androidx.compose.ui.unit.Dp;

final class MilestoneDimens {
    /**
     * 16 dp, held as the raw float that backs Dp.
     */
    public static final float spacing = Dp.constructor_impl(16);

    public static float getSpacing() {
        return spacing;
    }
}
