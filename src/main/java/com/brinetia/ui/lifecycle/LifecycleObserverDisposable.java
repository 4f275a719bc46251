package com.brinetia.ui.lifecycle;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A disposable result that removes a lifecycle observer when disposed.
 */
public final class LifecycleObserverDisposable implements DisposableEffectResult {

    /**
     * Kept so dispose detaches from the same owner the observer was given with.
     */
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver lifecycleObserver;

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer) {
        lifecycleOwner = owner;
        lifecycleObserver = observer;
    }

    /**
     * Disposes of the lifecycle observer by removing it from the lifecycle owner.
     */
    @Override
    public final void dispose() {
        // Removes only this observer; other observers on the lifecycle stay attached.
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }
}
