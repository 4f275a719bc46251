// Stand-in for Unity's player library (unity-classes.jar, shipped only inside a Unity export).
// The real player renders the game into this view; the stand-in is a plain dark view that keeps
// the player's run state and logs each call it gets under the tag "Unity", as the engine does.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean running;
    private boolean destroyed;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setBackgroundColor(Color.rgb(0x1E, 0x2A, 0x38));
        setFocusable(true);
        setFocusableInTouchMode(true);
        Log.i(TAG, "created");
    }

    public View getView() {
        return this;
    }

    public void pause() {
        if (running) {
            running = false;
            Log.i(TAG, "pause");
        }
    }

    public void resume() {
        if (!running && !destroyed) {
            running = true;
            Log.i(TAG, "resume");
        }
    }

    public void destroy() {
        running = false;
        destroyed = true;
        Log.i(TAG, "destroy");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent " + intent.getStringExtra("unity"));
    }

    /** The engine consumes the input it is handed while it runs. */
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return running;
    }
}
