/*
 * Adapts a lifecycle observer to Compose's DisposableEffectResult, so that disposing the effect
 * detaches the observer from its owner's lifecycle.
 */
package com.brinetia.ui.view.input;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverEffect implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final DefaultLifecycleObserver lifecycleObserver;

    public LifecycleObserverEffect(LifecycleOwner lifecycleOwner, DefaultLifecycleObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    /**
     * Looks up the owner's lifecycle at disposal time and removes the stored observer from it.
     */
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
    }
}
