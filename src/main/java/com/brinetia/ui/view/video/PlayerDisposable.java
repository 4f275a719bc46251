/*
 * Ties an ExoPlayer's lifetime to a Compose disposable effect: when dispose is called it first
 * stops playback and then releases the player, which it keeps in a public field.
 */
package com.brinetia.ui.view.video;

import androidx.compose.runtime.DisposableEffectResult;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerDisposable implements DisposableEffectResult {
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void dispose() {
        this.player.stop();
        this.player.release();
    }
}
