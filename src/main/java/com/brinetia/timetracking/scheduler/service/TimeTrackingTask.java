/*
 * A TimerTask subclass, so a java.util.Timer can schedule it to run.
 */
package com.brinetia.timetracking.scheduler.service;

import java.util.TimerTask;

public final class TimeTrackingTask extends TimerTask {

    @Override
    public final void run() {
        throw null;
    }
}
