/*
 * Stand-in for the ad SDK's ExitReporter: logs the exit instead of reporting it.
 */
package com.adsdk.lib.core.ads.stats;

import com.adsdk.lib.core.LogUtil;

public class ExitReporter {
    public static void report() {
        LogUtil.log("exit reported");
    }
}
