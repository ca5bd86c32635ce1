package com.evratec;

import com.adsdk.lib.core.LogUtil;

/**
 * Clears isShowBanner two seconds after start; the wait runs on this thread, not the caller's.
 */
final class UnityCallOffAbuse$16 extends Thread {
    UnityCallOffAbuse$16() {
    }

    public void run() {
        try {
            // If the sleep is interrupted, the catch logs it and the flag stays set.
            Thread.sleep(2000L);
            UnityCallOffAbuse.isShowBanner = false;
        } catch (Exception e) {
            LogUtil.error(e);
        }

    }
}
