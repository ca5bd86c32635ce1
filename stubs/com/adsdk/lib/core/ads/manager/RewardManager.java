/*
 * Stand-in for the ad SDK's RewardManager: rewards only fully watched ads.
 */
package com.adsdk.lib.core.ads.manager;

public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();
    public boolean alwaysReward = false;

    public static RewardManager getInstance() {
        return INSTANCE;
    }
}
