/*
 * Hosts a UnityPlayer view as the activity's whole content and forwards Android lifecycle, memory,
 * configuration, focus and input events to it. The player is built in onCreate, and every later
 * callback uses the unityPlayer field, so none of them may run before onCreate. Pause and resume
 * follow one of two callback pairs. When resizable multi-window is allowed, the player follows
 * onStart/onStop, so it keeps running while visible but unfocused; otherwise it follows
 * onResume/onPause. When the player reports it has unloaded, the task goes to the background
 * instead of closing.
 */
package com.brinetia.hex.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

public class UnityActivity extends FragmentActivity implements IUnityPlayerLifecycleEvents {
    public UnityPlayer unityPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or Android throws, so this
        // runs ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        String commandLine = getIntent().getStringExtra("unity");
        getIntent().putExtra("unity", commandLine);

        // The activity is passed both as the context and as the lifecycle listener that receives
        // onUnityPlayerUnloaded and onUnityPlayerQuitted.
        unityPlayer = new UnityPlayer(this, this);
        setContentView(unityPlayer);
        unityPlayer.requestFocus();
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // With true, the task is moved back even when this activity is not its root, so the app
        // leaves the screen without finishing.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Keep the latest intent so the player can read it.
        setIntent(intent);
        unityPlayer.newIntent(intent);
    }

    // Quit Unity
    @Override public final void onDestroy ()
    {
        unityPlayer.destroy();
        super.onDestroy();
    }

    // Pause Unity
    @Override public final void onStop() {
        super.onStop();
        // Without resizable windows, onPause handles pausing, so returning here means the player
        // is paused only once per cycle.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        unityPlayer.pause();
    }

    // Resume Unity
    @Override public final void onStart() {
        super.onStart();
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        unityPlayer.resume();
    }

    @Override public void onPause() {
        super.onPause();
        // This condition is the reverse of the one in onStop/onStart, so only one pair of
        // callbacks ever drives pause and resume.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        unityPlayer.pause();
    }

    // Resume Unity
    @Override public void onResume() {
        super.onResume();
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        unityPlayer.resume();
    }

    // Low Memory Unity
    @Override public void onLowMemory() {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level reaches the player; every other trim level is passed to
        // super alone.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    // Pass configuration changes to the player.
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events, such as repeated keys or a character string, go straight to the
        // player; all other key events take the normal dispatch path, which ends in
        // onKeyDown/onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Key events are handed to the player without calling super, and the player's return value
     * tells Android whether the event was consumed.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        return unityPlayer.injectEvent(event);
    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return unityPlayer.injectEvent(event);
    }
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return unityPlayer.injectEvent(event);
    }
    /**
     * This overrides Activity.onGenericMotionEvent even without the annotation; it carries
     * non-touch motion such as joystick and mouse hover.
     */
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return unityPlayer.injectEvent(event);
    }
}
