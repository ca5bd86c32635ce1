package com.evratec;

import com.adsdk.lib.core.LogUtil;
import com.adsdk.lib.core.ads.data.AdDataLoader;

/**
 * Background thread that fetches the ad data, so the network call stays off the caller's thread;
 * any exception is only logged.
 */
final class UnityCallOffAbuse$1 extends Thread {
    UnityCallOffAbuse$1() {
    }

    public void run() {
        try {
            LogUtil.log("获取下发广告数据");
            AdDataLoader.loadAdData();
        } catch (Exception e) {
            LogUtil.error(e);
        }

    }
}
