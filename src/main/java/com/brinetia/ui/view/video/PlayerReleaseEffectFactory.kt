/*
 * Each call ignores the effect scope and returns a PlayerDisposable wrapping the one player given
 * at construction.
 */
package com.brinetia.ui.view.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer

class PlayerReleaseEffectFactory(private val player: ExoPlayer) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = PlayerDisposable(player)
}
