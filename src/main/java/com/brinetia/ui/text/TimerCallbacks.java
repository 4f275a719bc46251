/*
 * An empty holder class with one empty nested static class, both marked with stability-inferred
 * parameters of 0.
 */
package com.brinetia.ui.text;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TimerCallbacks {

    @StabilityInferred(parameters = 0)
    public final static class CallbackRunnable {
    }
}
