/*
 * Replacement for the ad SDK's ContextHolder: keeps the context that init hands it.
 */
package com.adsdk.lib.core.ads;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context;
    }

    public static Context get() {
        return context;
    }
}
