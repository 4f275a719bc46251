package com.brinetia.ui.view.progress

import com.brinetia.ui.style.BrinetiaColors

internal object ProgressColors {

    /**
     * Dark overlay at 20% alpha, so the surface behind shows through.
     */
    val trackColor = BrinetiaColors.overlayDark.copy(alpha = 0.20F)

    val dimmedTrackColor = BrinetiaColors.neutralGray

    /**
     * Track color for every progress circle (ProgressColor.COLOR of ProgressColor.java).
     */
    val circleTrackColor = BrinetiaColors.infoBlue

    /**
     * Fixed filled and empty colors, copied from BrinetiaColors when the class loads.
     */
    val filledColor = BrinetiaColors.accentTint
    val emptyColor = BrinetiaColors.neutralGray
}
