/*
 * Replacement for the ad SDK's LogUtil: writes to android.util.Log.
 */
package com.adsdk.lib.core;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AdSdk";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
