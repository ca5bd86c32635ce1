/*
 * Stand-in for the ad SDK's AdDataLoader: there is no ad server here, so it loads nothing.
 */
package com.adsdk.lib.core.ads.data;

import com.adsdk.lib.core.LogUtil;

public class AdDataLoader {
    public static void loadAdData() {
        LogUtil.log("loadAdData: no ad server, nothing loaded");
    }
}
