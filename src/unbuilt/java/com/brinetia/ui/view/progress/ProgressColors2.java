package com.brinetia.ui.view.progress;

import com.brinetia.ui.style.BrinetiaColors;

/**
 * Fixed filled and empty colors, copied from BrinetiaColors when the class loads.
 */
final class ProgressColors2 {
    public static final long filledColor = BrinetiaColors.accentTint;
    public static final long emptyColor = BrinetiaColors.neutralGray;

    public static long getFilledColor() {
        return filledColor;
    }

    public static long getEmptyColor() {
        return emptyColor;
    }
}
