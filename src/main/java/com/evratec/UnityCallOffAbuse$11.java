package com.evratec;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.manager.AdViewManager;

/**
 * Posted task that shows a native ad with the captured id, placement, position, size and flag.
 */
final class UnityCallOffAbuse$11 implements Runnable {
    final String adId;
    final int height;
    final String placement;
    final boolean flag;
    final int width;
    final int x;
    final int y;

    /**
     * Values are fixed when the task is built; the show call uses them exactly as passed in.
     */
    UnityCallOffAbuse$11(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        this.adId = adId;
        this.placement = placement;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.flag = flag;
    }

    public void run() {
        AdViewManager.getInstance(ContextHolder.get()).showNativeAd(this.adId, this.placement, this.x, this.y, this.width, this.height, this.flag);
    }
}
