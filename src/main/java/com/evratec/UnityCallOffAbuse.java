package com.evratec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.dialog.AdDialog;
import com.adsdk.lib.core.ads.manager.AdViewManager;

/**
 * Entry points that the Unity game calls. Each task runs as one of the numbered classes, posted to
 * the main looper; results go back to the game object named in init, or to the Java listener.
 * Declares no anonymous classes, whose names would clash with the numbered ones.
 */
public class UnityCallOffAbuse {
    static AdDialog dialog;
    static boolean isShowBanner;
    static boolean isShowNativeAd;
    static String handleName;
    static long evaluate_Delays;
    private static OnCompleteListener onCompleteListener;
    private static Activity activity;
    private static final Handler handler = new UnityCallOffAbuse$6(Looper.getMainLooper());

    static OnCompleteListener access$300() {
        return onCompleteListener;
    }

    static Activity access$400() {
        return activity;
    }

    /**
     * Id of the resource with this name and type in the app's package, 0 when there is none.
     */
    static int access$500(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void init(Activity activity, String handleName) {
        UnityCallOffAbuse.activity = activity;
        UnityCallOffAbuse.handleName = handleName;
        ContextHolder.init(activity);
        new UnityCallOffAbuse$1().start();
    }

    public static void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * Ignored while a banner shown in the last two seconds still holds isShowBanner.
     */
    public static void showBanner(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        if (isShowBanner) {
            return;
        }
        isShowBanner = true;
        handler.post(new UnityCallOffAbuse$10(adId, placement, x, y, width, height, flag));
        new UnityCallOffAbuse$16().start();
    }

    /**
     * Ignored while a native ad shown in the last two seconds still holds isShowNativeAd.
     */
    public static void showNativeAd(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        if (isShowNativeAd) {
            return;
        }
        isShowNativeAd = true;
        handler.post(new UnityCallOffAbuse$11(adId, placement, x, y, width, height, flag));
        new UnityCallOffAbuse$19().start();
    }

    public static void hideAds() {
        handler.post(new UnityCallOffAbuse$13());
    }

    public static void showAd(String adId) {
        handler.post(new UnityCallOffAbuse$15(activity, adId));
    }

    static void showAd(Activity activity, String adId) {
        AdViewManager.getInstance(activity).showFullScreenAd(activity, adId, new UnityCallOffAbuse$20());
    }

    public static void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit the game?")
                .setPositiveButton("Exit", new UnityCallOffAbuse$2(activity))
                .setNegativeButton("Cancel", new UnityCallOffAbuse$3());
        handler.post(new UnityCallOffAbuse$4(builder));
    }

    public static void exitGame() {
        handler.post(new UnityCallOffAbuse$7());
    }

    public static void showPopup(String text) {
        handler.post(new UnityCallOffAbuse$5(text));
    }

    public static void showDialog(String title, String content, int left, int top, int right, int bottom) {
        handler.post(new UnityCallOffAbuse$8(title, content, left, top, right, bottom));
    }

    public static void dismissDialog() {
        handler.post(new UnityCallOffAbuse$9());
    }

    public static void showShareResult() {
        handler.post(new UnityCallOffAbuse$14());
    }

    public static void toast(String text) {
        handler.post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
