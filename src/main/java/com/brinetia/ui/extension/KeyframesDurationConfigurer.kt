/*
 * Configures a float keyframes spec by setting only its duration, which defaults to 0 ms when no
 * value is given.
 */
package com.brinetia.ui.extension

import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig

internal class KeyframesDurationConfigurer(
    private val durationMillis: Int = 0
) : (KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpecConfig<Float>) {
        config.durationMillis = durationMillis
    }
}
