/*
 * TimerTask that calls its owning TimedService's runTask each time the timer fires it.
 */
package com.brinetia.common.scheduler.service.abstracts;

import android.os.Bundle;

import java.util.TimerTask;

public final class PeriodicTimerTask extends TimerTask {
    public final TimedService owner;
    public final void run() {
        // Catching every Throwable keeps the Timer thread alive, since an uncaught exception would
        // end it and cancel all later runs.
        try {
            this.owner.runTask();
        } catch (Throwable e) {
            e.printStackTrace();
            Bundle params = new Bundle();
            params.putString("EXCEPTION", e.toString());
        }
    }

    public PeriodicTimerTask(TimedService owner) {
        super();
        this.owner = owner;
    }
}
