package com.brinetia.ui.time

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ui.util.TimeUnits

/**
 * Similar to [android.os.CountDownTimer].
 *
 * A timer will be created with parameters [millisInFuture] and [countDownInterval] and start
 * immediately after composition.
 *
 * When the timer finishes, [onFinish] is called.
 * Providing new values for [millisInFuture], [countDownInterval] or [onFinish] will cancel the
 * current timer and start a new one.
 *
 * @param millisInFuture specify how much time to count down
 * @param countDownInterval specify time interval
 * @param onFinish what to do after finish at [millisInFuture]
 * @param content displayed with the time remaining before [millisInFuture] is reached
 */
@Composable
fun CountDown(
    millisInFuture: Long,
    onFinish: () -> Unit,
    countDownInterval: Long = TimeUnits.secondsToMillis(1),
    content: @Composable (timeRemaining: Long) -> Unit,
) {

    // Not keyed on millisInFuture, so after a change the previous remaining time is shown until
    // the new timer's tick writes it.
    val timeRemaining = remember { mutableStateOf(millisInFuture) }
    val timer =
        remember { mutableStateOf<CountDownTimer>(CallbackCountDownTimer(millisInFuture, countDownInterval, { timeRemaining.value = it }, onFinish)) }

    // A change to any key restarts the count from the full millisInFuture, not from the time
    // already remaining.
    DisposableEffect(millisInFuture, countDownInterval, onFinish) {

        // The old timer is cancelled first so it cannot keep writing timeRemaining or call a stale
        // onFinish alongside the new one.
        timer.value.cancel()
        timer.value = createTimer(millisInFuture, countDownInterval, { timeRemaining.value = it }, onFinish)
        timer.value.start()

        CountDownTimerEffect(timer)
    }

    content(timeRemaining.value)
}

internal fun createTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    onTick: (timeRemaining: Long) -> Unit,
    onFinish: () -> Unit,
): CallbackCountDownTimer {
    return CallbackCountDownTimer(millisInFuture, countDownInterval, onTick, onFinish)
}
