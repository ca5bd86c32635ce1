/*
 * Stand-in for the ad SDK's EvaluateManager: the game has not been evaluated.
 */
package com.adsdk.lib.core.ads.manager;

public class EvaluateManager {
    private static final EvaluateManager INSTANCE = new EvaluateManager();

    public static EvaluateManager getInstance() {
        return INSTANCE;
    }

    public boolean isEvaluated() {
        return false;
    }
}
