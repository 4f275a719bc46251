/*
 * A Compose disposable-effect result that cancels whichever CountDownTimer the shared state holds
 * when the effect leaves composition.
 */
package com.brinetia.ui.time;

import android.os.CountDownTimer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class CountDownTimerEffect implements DisposableEffectResult {

    public final MutableState<CountDownTimer> timerState;

    public CountDownTimerEffect(MutableState<CountDownTimer> state) {
        timerState = state;
    }

    @Override
    public void dispose() {
        // The state is read at dispose time, so a timer swapped in later is the one cancelled; the
        // state must hold a non-null timer.
        timerState.getValue().cancel();
    }
}
