// Stand-in for Unity's player library (unity-classes.jar, shipped only inside a Unity export):
// tells whether the player follows onStart/onStop (resizable windows) or onResume/onPause.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class MultiWindowSupport {
    private static final String RESIZABLE_WINDOW = "unity.allow-resizable-window";

    private MultiWindowSupport() {
    }

    /** Reads the activity's "unity.allow-resizable-window" meta-data; false when it is absent. */
    public static boolean getAllowResizableWindow(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(RESIZABLE_WINDOW, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
