package com.evratec;

import android.app.Activity;
import android.content.DialogInterface;

import com.adsdk.lib.core.ads.stats.ExitReporter;

import java.util.Random;

/**
 * Click handler that reports the exit, then closes the activity and ends the process.
 */
final class UnityCallOffAbuse$2 implements DialogInterface.OnClickListener {
    final Activity activity;

    UnityCallOffAbuse$2(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            ExitReporter.report();
            // Waits 1000 to 1999 ms, because nextInt(1000) gives 0 to 999 and 1000 is added.
            Thread.sleep((long) (new Random().nextInt(1000) + 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the report or the wait throws, so the app always exits.
        this.activity.finish();
        System.exit(0);
    }
}
