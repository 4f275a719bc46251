package com.brinetia.hex.view.compose.onboarding

import androidx.compose.ui.unit.dp

internal object OnboardingDimens {
    /**
     * 16 dp, kept as a Dp so RoundedCornerShape takes it as dp, not pixels.
     */
    val cornerRadius = 16.dp
}
