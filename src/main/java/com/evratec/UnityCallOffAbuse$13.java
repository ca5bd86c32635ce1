package com.evratec;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.manager.AdViewManager;

/**
 * Posted task that hides the ads managed by the shared AdViewManager instance.
 */
final class UnityCallOffAbuse$13 implements Runnable {
    UnityCallOffAbuse$13() {
    }

    public void run() {
        AdViewManager.getInstance(ContextHolder.get()).hideAds();
    }
}
