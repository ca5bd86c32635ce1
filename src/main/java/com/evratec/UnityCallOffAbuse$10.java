package com.evratec;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.manager.AdViewManager;

/**
 * Posted task that shows a banner with the captured id, placement, position, size and flag.
 */
final class UnityCallOffAbuse$10 implements Runnable {
    final String adId;
    final int height;
    final String placement;
    final boolean flag;
    final int width;
    final int x;
    final int y;

    /**
     * All values are captured when the task is built, so later changes by the caller do not affect
     * the posted show.
     */
    UnityCallOffAbuse$10(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        this.adId = adId;
        this.placement = placement;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.flag = flag;
    }

    public void run() {
        AdViewManager.getInstance(ContextHolder.get()).showBanner(this.adId, this.placement, this.x, this.y, this.width, this.height, this.flag);
    }
}
