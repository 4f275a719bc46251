package com.brinetia.common.scheduler.service.abstracts;

import android.content.Intent;

import java.util.Date;
import java.util.Timer;

public abstract class TimedService extends BaseSchedulerService {
    public PeriodicTimerTask timerTask;
    public Timer timer;

    public void runTask() {}

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // An existing timer means the task is already scheduled, so a repeated start command adds
        // no second timer.
        if(this.timer != null) {
            // START_STICKY: the system recreates the service after killing it.
            return START_STICKY;
        }
        if(this.timerTask != null) {
            this.timerTask.cancel();
        }

        Timer newTimer = new Timer();
        this.timerTask = new PeriodicTimerTask(this);
        // The first run is due immediately and then repeats at a fixed rate of getIntervalMillis;
        // an interval of 0 or less (Timer takes no such period) means that one run only.
        if(this.getIntervalMillis() > 0) {
            newTimer.scheduleAtFixedRate(this.timerTask, new Date(System.currentTimeMillis()), this.getIntervalMillis());
        } else {
            newTimer.schedule(this.timerTask, new Date(System.currentTimeMillis()));
        }
        this.timer = newTimer;

        return START_STICKY;
    }

    public void onDestroy() {
        super.onDestroy();
        if(this.timerTask != null) {
            this.timerTask.cancel();
        }

        // Clearing both fields lets a later onStartCommand schedule again.
        this.timerTask = null;

        if(this.timer != null) {
            this.timer.cancel();
        }

        this.timer = null;
    }

    public long getIntervalMillis() {
        return 0;
    }
}
