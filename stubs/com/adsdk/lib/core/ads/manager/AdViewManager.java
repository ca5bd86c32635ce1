/*
 * Stand-in for the ad SDK's AdViewManager (an ad service, not rebuilt): it draws no ads, keeps each
 * banner and native ad it is asked to show in a list until hideAds, and reports every full-screen ad
 * as watched.
 */
package com.adsdk.lib.core.ads.manager;

import android.app.Activity;
import android.content.Context;

import com.adsdk.lib.core.LogUtil;
import com.adsdk.lib.core.ads.callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

public class AdViewManager {
    private static AdViewManager instance;
    public final List<String> shown = new ArrayList<>();

    public static synchronized AdViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdViewManager();
        }
        return instance;
    }

    public void showBanner(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        show("banner", adId, placement, x, y, width, height, flag);
    }

    public void showNativeAd(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        show("native", adId, placement, x, y, width, height, flag);
    }

    private void show(String kind, String adId, String placement, int x, int y, int width, int height, boolean flag) {
        String ad = kind + " " + adId + " " + placement + " at " + x + "," + y + " " + width + "x" + height + " " + flag;
        LogUtil.log("show " + ad);
        shown.add(ad);
    }

    public void hideAds() {
        LogUtil.log("hide " + shown);
        shown.clear();
    }

    public void showFullScreenAd(Activity activity, String adId, AdCallback callback) {
        LogUtil.log("full-screen ad " + adId + " watched");
        callback.onSuccess(1);
    }
}
