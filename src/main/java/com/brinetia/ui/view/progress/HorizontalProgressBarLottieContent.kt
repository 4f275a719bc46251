/*
 * Builds a composable lambda that loops a Lottie composition, drawing nothing while the
 * composition is null.
 */
package com.brinetia.ui.view.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

internal fun horizontalProgressBarLottieContent(
    composition: LottieComposition?
): @Composable () -> Unit = {
    if (composition != null) {
        // Repeats forever and scales to fill the height, so the width follows the animation's
        // aspect ratio and may crop or leave space.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillHeight
        )
    }
}
