/*
 * Service base that shows a notification on each start command unless the starting intent sets
 * SHOW_NOTIFICATION_EXTRA to false; the inherited timer runs its empty task once.
 */
package com.brinetia.common.scheduler.service.abstracts;

import android.content.Intent;

public abstract class ShowNotificationService extends TimedService {
    public final void runTask() {}

    /** Always 0 */
    public final long getIntervalMillis() {
        return 0;
    }

    public abstract void showNotification();

    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as on a sticky restart, and a missing extra both default to showing the
        // notification.
        boolean shouldShowNotif = (intent != null ? intent.getBooleanExtra("SHOW_NOTIFICATION_EXTRA", true) : true);
        if (shouldShowNotif) {
            this.showNotification();
        }

        return START_STICKY;
    }

    public static final class NotificationHolder {
    }
}
