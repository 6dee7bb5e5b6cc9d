package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity host (stubs/, named in the README): logs each message that the game would receive. */
public class UnityPlayer {
    /**
     * Only logs here; Unity delivers the message to the named method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
