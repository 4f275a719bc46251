package com.brinetia.ui.time;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandlerCallbackEffect implements DisposableEffectResult {

    public final Handler handler;
    public final Function0<Unit> callback;

    public HandlerCallbackEffect(Handler handler, Function0<Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * On dispose, asks the handler to drop queued posts of a FunctionRunnable wrapping the
     * callback.
     */
    @Override
    public void dispose() {
        handler.removeCallbacks(new TimeRunnables.FunctionRunnable(callback));
    }
}
