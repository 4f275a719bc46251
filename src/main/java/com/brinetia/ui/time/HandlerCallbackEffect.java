package com.brinetia.ui.time;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandlerCallbackEffect implements DisposableEffectResult {

    public final Handler handler;
    public final Runnable callback;

    public HandlerCallbackEffect(Handler handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * On dispose, asks the handler to drop the queued post of the callback.
     */
    @Override
    public void dispose() {
        handler.removeCallbacks(callback);
    }
}
