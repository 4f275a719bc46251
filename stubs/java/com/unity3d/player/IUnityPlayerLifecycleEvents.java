// Stand-in for Unity's player library (unity-classes.jar, shipped only inside a Unity export):
// the listener the player calls when it unloads or quits.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
