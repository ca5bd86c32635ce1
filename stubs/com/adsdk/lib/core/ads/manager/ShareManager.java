/*
 * Stand-in for the ad SDK's ShareManager: not silent, and no share recorded (lastShareTime 0).
 */
package com.adsdk.lib.core.ads.manager;

public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    public static long lastShareTime = 0L;
    public boolean silent = false;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public boolean isSilent() {
        return silent;
    }
}
