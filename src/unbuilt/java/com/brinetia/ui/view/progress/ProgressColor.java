/*
 * Exposes the shared infoBlue color value as a long constant and through a static getter.
 */
package com.brinetia.ui.view.progress;

import com.brinetia.ui.style.BrinetiaColors;

final class ProgressColor {

    public static final long COLOR = BrinetiaColors.infoBlue;

    public static long getColor() {
        return COLOR;
    }
}
