/*
 * Composable that draws the launch content inside a horizontally padded box aligned to the top
 * start. A feature flag, read through the stored context on each composition, chooses between the
 * minimal and the full layout. Either layout gets the dismiss callback as its earn action.
 */
package com.brinetia.hex.view.compose.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.onboarding.FeatureConfig

internal class LaunchDialogContent(
    private val context: Context,
    private val onDismiss: () -> Unit,
) : @Composable (BoxScope, Modifier) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, modifier: Modifier) {
        // Padding comes before the caller's modifier in the chain, so any size or background the
        // caller adds applies inside the 12 dp margin.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                ).then(modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // The flag is checked again whenever this recomposes.
            if (FeatureConfig.isMinimalOnboarding(context)) {
                LaunchMinimalLayout(
                    onEarn = onDismiss,
                )
            } else {
                LaunchLayout(
                    onEarn = onDismiss,
                )
            }
        }
    }
}
