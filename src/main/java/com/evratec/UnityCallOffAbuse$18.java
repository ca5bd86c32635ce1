package com.evratec;

import android.app.Activity;

/**
 * Posted task that hands the captured activity and ad id to UnityCallOffAbuse.showAd.
 */
final class UnityCallOffAbuse$18 implements Runnable {
    final Activity activity;
    final String adId;

    UnityCallOffAbuse$18(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    public void run() {
        UnityCallOffAbuse.showAd(this.activity, this.adId);
    }
}
