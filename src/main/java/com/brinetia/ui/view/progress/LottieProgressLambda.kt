/*
 * Wraps an optional Lottie composition as a composable lambda. When invoked, it plays the
 * animation in an endless loop, filling its parent and scaled to the parent's width. A null
 * composition draws nothing.
 */
package com.brinetia.ui.view.progress

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

class LottieProgressLambda(private val composition: LottieComposition?) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        composition?.let {
            LottieAnimation(
                composition = it,
                modifier = Modifier.fillMaxSize(),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
