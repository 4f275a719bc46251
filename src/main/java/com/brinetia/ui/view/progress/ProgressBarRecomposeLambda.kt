/*
 * Captures progress, modifier and stroke width so that ProgressCircle can be passed around as a
 * composable lambda. The Float stroke width becomes a Dp only when the lambda is invoked.
 */
package com.brinetia.ui.view.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ProgressBarRecomposeLambda(
    private val progress: Float,
    private val modifier: Modifier,
    private val strokeWidth: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProgressCircle(progress = progress, modifier = modifier, strokeWidth = Dp(strokeWidth))
    }
}
