/*
 * Lifecycle observer that runs the registered no-argument callbacks when the observed lifecycle
 * reaches start or stop; both lists are static, so every instance shares them, and callbacks run
 * in insertion order.
 */
package com.brinetia.common.component.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class AppLifecycleListener implements LifecycleObserver {
    public static final ArrayList startCallbacks = new ArrayList<>();
    public static final ArrayList stopCallbacks = new ArrayList<>();

    @OnLifecycleEvent(value=Lifecycle.Event.ON_START)
    public final void onForeground() {
        Iterator iterator = startCallbacks.iterator();

        // The list must not change while this loop runs, or ArrayList's iterator throws
        // ConcurrentModificationException.
        while(iterator.hasNext()) {
            Function0 callback = (Function0)iterator.next();
            // A callback that throws ends the loop, so the callbacks after it are skipped.
            callback.invoke();
        }

    }

    @OnLifecycleEvent(value=Lifecycle.Event.ON_STOP)
    public final void onBackground() {
        Iterator iterator = stopCallbacks.iterator();

        while(iterator.hasNext()) {
            Function0 callback = (Function0)iterator.next();
            callback.invoke();
        }

    }
    public static final class ListenerHolder {
        
    }
}
