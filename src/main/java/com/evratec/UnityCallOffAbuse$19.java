package com.evratec;

import com.adsdk.lib.core.LogUtil;

/**
 * Clears isShowNativeAd two seconds after start, off the caller's thread.
 */
final class UnityCallOffAbuse$19 extends Thread {
    UnityCallOffAbuse$19() {
    }

    public void run() {
        try {
            // If the sleep is interrupted, the catch logs it and the flag stays set.
            Thread.sleep(2000L);
            UnityCallOffAbuse.isShowNativeAd = false;
        } catch (Exception e) {
            LogUtil.error(e);
        }

    }
}
