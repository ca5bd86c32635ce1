/*
 * Stand-in for Unity's UnityPlayer (the engine is not rebuilt here): UnitySendMessage only logs
 * the message that Unity would deliver to the game object.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
