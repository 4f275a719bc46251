/*
 * Adapts Android's CountDownTimer so that its two callbacks are plain functions supplied at
 * construction. The base class handles timing, scheduling, start and cancel. Each tick hands the
 * milliseconds still remaining to the tick function. When the countdown ends, the finish function
 * runs.
 */
package com.brinetia.ui.time;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackCountDownTimer extends CountDownTimer {

    public final Function1<? super Long, Unit> onTickCallback;
    public final Function0<Unit> onFinishCallback;

    public CallbackCountDownTimer(
            long millisInFuture,
            long countDownInterval,
            Function1<? super Long, Unit> onTick,
            Function0<Unit> onFinish
    ) {
        super(millisInFuture, countDownInterval);
        this.onTickCallback = onTick;
        this.onFinishCallback = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The value passed on is the time left; for example, about 3000 when three seconds remain.
        onTickCallback.invoke(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        onFinishCallback.invoke();
    }
}
