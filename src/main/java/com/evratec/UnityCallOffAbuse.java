/*
 * Connects game calls to an ad SDK and to Android UI. Most public static methods pack their
 * arguments into a Runnable and post it to the main-thread handler; init and the banner and
 * native-ad calls also start short background threads. init must come first, because it stores the
 * activity and game object name that later calls read, registers the activity with ContextHolder
 * (whose get() is the context for most tasks) and starts the ad-data load. Banner and native
 * requests are throttled by static flags that a helper thread clears two seconds later, and
 * ShowAdCallback turns a finished full-screen ad into a reward.
 */
package com.evratec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.adsdk.lib.core.LogUtil;
import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.callback.AdCallback;
import com.adsdk.lib.core.ads.data.AdDataLoader;
import com.adsdk.lib.core.ads.dialog.AdDialog;
import com.adsdk.lib.core.ads.manager.AdViewManager;
import com.adsdk.lib.core.ads.manager.EvaluateManager;
import com.adsdk.lib.core.ads.manager.RewardManager;
import com.adsdk.lib.core.ads.manager.ShareManager;
import com.adsdk.lib.core.ads.stats.ExitReporter;
import com.adsdk.lib.core.ads.widget.ListPopup;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Random;

/**
 * Entry points that the Unity game calls. Each task runs as one of the nested classes below, posted
 * to the main looper; results go back to the game object named in init, or to the Java listener.
 */
public class UnityCallOffAbuse {
    /**
     * The one AdDialog opened by showDialog, kept so that a later showDialog or dismissDialog can
     * close it; ShowDialogTask and DismissDialogTask read and write it on the main thread.
     */
    static AdDialog dialog;
    /**
     * Set by showBanner and cleared two seconds later by ResetBannerFlagThread; while it is true,
     * banner requests are dropped, not queued.
     */
    static boolean isShowBanner;
    static boolean isShowNativeAd;
    /**
     * Name of the Unity object given to init; UnitySendMessage calls its handleResult method when
     * no listener is set.
     */
    static String handleName;
    static long evaluate_Delays;
    /**
     * When non-null, it receives the reward instead of the Unity message; setting it back to null
     * returns to messaging Unity.
     */
    private static OnCompleteListener onCompleteListener;
    /**
     * Stored by init and read by showAd, showExitDialog, exitGame and toast, so those calls depend
     * on init having run.
     */
    private static Activity activity;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread in posting order, whatever
     * thread the game calls from.
     */
    private static final Handler handler = new TaskHandler(Looper.getMainLooper());

    /**
     * Id of the resource with this name and type in the app's package, 0 when there is none.
     */
    private static int getResourceId(Context context, String name, String type) {
        // getIdentifier resolves the name at run time and searches only the package from
        // context.getPackageName().
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Must be the first call: later calls read the activity and name stored here. ContextHolder
     * then supplies the context for the banner, native, hide, popup and dialog tasks.
     */
    public static void init(Activity activity, String handleName) {
        UnityCallOffAbuse.activity = activity;
        UnityCallOffAbuse.handleName = handleName;
        ContextHolder.init(activity);
        // The ad data loads on its own thread so that init returns at once; nothing here waits for
        // that load before ads are requested.
        new LoadAdDataThread().start();
    }

    /**
     * ShowAdCallback reads this field when the ad reports back, so the listener must be set before
     * that report arrives.
     */
    public static void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /**
     * Ignored while a banner shown in the last two seconds still holds isShowBanner.
     */
    public static void showBanner(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        // A check and set with no lock. For example, calls at 0 s and 1 s show only the first
        // banner, and a call about 2 s after the accepted one gets through again.
        if (isShowBanner) {
            return;
        }
        isShowBanner = true;
        handler.post(new ShowBannerTask(adId, placement, x, y, width, height, flag));
        // The flag clears two seconds after the post, whether or not the SDK actually showed the
        // banner.
        new ResetBannerFlagThread().start();
    }

    /**
     * Ignored while a native ad shown in the last two seconds still holds isShowNativeAd.
     */
    public static void showNativeAd(String adId, String placement, int x, int y, int width, int height, boolean flag) {
        if (isShowNativeAd) {
            return;
        }
        // Same throttle as showBanner, but with a separate flag, so a banner and a native ad can
        // be shown together.
        isShowNativeAd = true;
        handler.post(new ShowNativeAdTask(adId, placement, x, y, width, height, flag));
        new ResetNativeAdFlagThread().start();
    }

    public static void hideAds() {
        // Does not reset isShowBanner or isShowNativeAd, so a show call within two seconds of the
        // last accepted one is still dropped after hiding.
        handler.post(new HideAdsTask());
    }

    public static void showAd(String adId) {
        // The stored activity is captured when this method is called, not when the task runs.
        handler.post(new ShowAdTask(activity, adId));
    }

    static void showAd(Activity activity, String adId) {
        // Each call builds a new ShowAdCallback that holds no fields, so the outcomes of separate
        // ads are handled the same way.
        AdViewManager.getInstance(activity).showFullScreenAd(activity, adId, new ShowAdCallback());
    }

    public static void showExitDialog() {
        // The builder is made on the calling thread with the stored activity, and only show() is
        // posted. Exit finishes the activity and ends the process; Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("Do you want to exit the game?")
                .setPositiveButton("Exit", new ExitClickListener(activity))
                .setNegativeButton("Cancel", new CancelClickListener());
        handler.post(new ShowAlertDialogTask(builder));
    }

    public static void exitGame() {
        // Does nothing if init was never called; see ExitGameTask.
        handler.post(new ExitGameTask());
    }

    public static void showPopup(String text) {
        // Shows a one-row ListPopup holding the text; tapping the row dismisses it.
        handler.post(new ShowPopupTask(text));
    }

    public static void showDialog(String title, String content, int left, int top, int right, int bottom) {
        // The four ints are passed unchanged to AdDialog; only the newest such dialog stays open
        // (see ShowDialogTask).
        handler.post(new ShowDialogTask(title, content, left, top, right, bottom));
    }

    public static void dismissDialog() {
        handler.post(new DismissDialogTask());
    }

    public static void showShareResult() {
        // Toasts only when sharing is not silent and a share time has been recorded.
        handler.post(new ShowShareResultTask());
    }

    public static void toast(String text) {
        // Uses the stored activity as the toast's context, and posts so that it can be called from
        // any thread.
        handler.post(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }

    static final class LoadAdDataThread extends Thread {
        LoadAdDataThread() {
        }

        public void run() {
            try {
                LogUtil.log("获取下发广告数据");
                AdDataLoader.loadAdData();
            } catch (Exception e) {
                // Any exception from the load is logged and the thread ends; nothing retries.
                LogUtil.error(e);
            }

        }
    }

    static final class ExitClickListener implements DialogInterface.OnClickListener {
        final Activity activity;

        ExitClickListener(Activity activity) {
            this.activity = activity;
        }

        public void onClick(DialogInterface dialogInterface, int which) {
            try {
                ExitReporter.report();
                // Reports the exit, then blocks this click handler for a random 1000 to 1999 ms,
                // because nextInt(1000) yields 0 to 999. If the report fails or the sleep is
                // interrupted, the error is printed and the exit still goes ahead.
                Thread.sleep(new Random().nextInt(1000) + 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.activity.finish();
            // System.exit(0) ends the process right after finish() has been requested.
            System.exit(0);
        }
    }

    static final class CancelClickListener implements DialogInterface.OnClickListener {
        CancelClickListener() {
        }

        /**
         * Empty on purpose: the dialog closes itself on the button click and the game keeps
         * running.
         */
        public void onClick(DialogInterface dialogInterface, int which) {
        }
    }

    static final class ShowAlertDialogTask implements Runnable {
        final AlertDialog.Builder builder;

        ShowAlertDialogTask(AlertDialog.Builder builder) {
            this.builder = builder;
        }

        public void run() {
            // show() both creates and displays the dialog, which is why it runs inside a posted
            // task on the main thread.
            this.builder.show();
        }
    }

    static final class ShowPopupTask implements Runnable {
        final String text;

        ShowPopupTask(String text) {
            this.text = text;
        }

        public void run() {
            ArrayList<String> list = new ArrayList<>();
            list.add(this.text);
            // A fresh popup for each call. The variable is final so the click listener can capture
            // it and dismiss this popup when any row is tapped.
            final ListPopup picker = new ListPopup();
            picker.show(ContextHolder.get(), list);
            picker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    picker.dismiss();
                }
            });
        }
    }

    /**
     * Adds no behaviour beyond binding a Handler to the given looper.
     */
    static final class TaskHandler extends Handler {
        TaskHandler(Looper looper) {
            super(looper);
        }
    }

    static final class ExitGameTask implements Runnable {
        ExitGameTask() {
        }

        public void run() {
            // The finish and the process exit happen only once init has given an activity.
            if(UnityCallOffAbuse.activity != null) {
                UnityCallOffAbuse.activity.finish();
                System.exit(0);
            }

        }
    }

    static final class ShowDialogTask implements Runnable {
        final String title;
        final String content;
        final int left;
        final int top;
        final int right;
        final int bottom;

        ShowDialogTask(String title, String content, int left, int top, int right, int bottom) {
            this.title = title;
            this.content = content;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public void run() {
            // Looked up on every call; if the style does not exist, id 0 is handed to AdDialog
            // unchanged.
            int styleId = UnityCallOffAbuse.getResourceId(ContextHolder.get(), "edit_AlertDialog_style", "style");
            // The previous dialog is closed before its reference is overwritten, so no older
            // dialog is left showing without a way to close it.
            if(UnityCallOffAbuse.dialog != null) {
                UnityCallOffAbuse.dialog.dismiss();
            }

            UnityCallOffAbuse.dialog = new AdDialog(ContextHolder.get(), this.title, this.content, this.left, this.top, this.right, this.bottom, styleId);
            UnityCallOffAbuse.dialog.show();
        }
    }

    static final class DismissDialogTask implements Runnable {
        DismissDialogTask() {
        }

        public void run() {
            // Dismisses the dialog but keeps the reference, so a later showDialog dismisses it
            // again before replacing it.
            if(UnityCallOffAbuse.dialog != null) {
                UnityCallOffAbuse.dialog.dismiss();
            }

        }
    }

    /**
     * The fields mirror showBanner's arguments; run forwards them unchanged to AdViewManager on
     * the main thread.
     */
    static final class ShowBannerTask implements Runnable {
        final String adId;
        final int height;
        final String placement;
        final boolean flag;
        final int width;
        final int x;
        final int y;

        ShowBannerTask(String adId, String placement, int x, int y, int width, int height, boolean flag) {
            this.adId = adId;
            this.placement = placement;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.flag = flag;
        }

        public void run() {
            AdViewManager.getInstance(ContextHolder.get()).showBanner(this.adId, this.placement, this.x, this.y, this.width, this.height, this.flag);
        }
    }

    /**
     * Same as ShowBannerTask, but for the native ad.
     */
    static final class ShowNativeAdTask implements Runnable {
        final String adId;
        final int height;
        final String placement;
        final boolean flag;
        final int width;
        final int x;
        final int y;

        ShowNativeAdTask(String adId, String placement, int x, int y, int width, int height, boolean flag) {
            this.adId = adId;
            this.placement = placement;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.flag = flag;
        }

        public void run() {
            AdViewManager.getInstance(ContextHolder.get()).showNativeAd(this.adId, this.placement, this.x, this.y, this.width, this.height, this.flag);
        }
    }

    static final class HideAdsTask implements Runnable {
        HideAdsTask() {
        }

        public void run() {
            AdViewManager.getInstance(ContextHolder.get()).hideAds();
        }
    }

    static final class ShowShareResultTask implements Runnable {
        ShowShareResultTask() {
        }

        public void run() {
            // A lastShareTime of 0 is treated as no share recorded; any other value, when sharing
            // is not silent, gives the toast.
            if(!ShareManager.getInstance().isSilent() && ShareManager.lastShareTime != 0L) {
                // toast() posts again, so the message appears on a later turn of the main looper,
                // not inside this task.
                UnityCallOffAbuse.toast("Completed today’s sharing!");
            }

        }
    }

    /**
     * Carries the activity stored at post time and calls the package-private showAd overload on
     * the main thread.
     */
    static final class ShowAdTask implements Runnable {
        final Activity activity;
        final String adId;

        ShowAdTask(Activity activity, String adId) {
            this.activity = activity;
            this.adId = adId;
        }

        public void run() {
            UnityCallOffAbuse.showAd(this.activity, this.adId);
        }
    }

    static final class ResetBannerFlagThread extends Thread {
        ResetBannerFlagThread() {
        }

        public void run() {
            try {
                // If the sleep is interrupted, the exception is logged and the flag stays set, so
                // later banner calls keep being dropped.
                Thread.sleep(2000L);
                UnityCallOffAbuse.isShowBanner = false;
            } catch (Exception e) {
                LogUtil.error(e);
            }

        }
    }

    static final class ResetNativeAdFlagThread extends Thread {
        ResetNativeAdFlagThread() {
        }

        public void run() {
            try {
                Thread.sleep(2000L);
                UnityCallOffAbuse.isShowNativeAd = false;
            } catch (Exception e) {
                LogUtil.error(e);
            }

        }
    }

    /**
     * Of its methods, only onSuccess can grant a reward, and onLimit can show a toast; onFail,
     * onNoData and onPlaying only log the code.
     */
    static final class ShowAdCallback implements AdCallback {
        ShowAdCallback() {
        }

        public void onSuccess(int code) {
            LogUtil.debug("success ---> " + code);
            // alwaysReward overrides the code: with it set, onSuccess(2) rewards just as
            // onSuccess(1) does.
            if(RewardManager.getInstance().alwaysReward) {
                    // The listener takes priority: when one is set, UnitySendMessage is not
                    // called. The Unity message is handleResult with argument "1" on the object
                    // named in init.
                    if(UnityCallOffAbuse.onCompleteListener != null){
                        UnityCallOffAbuse.onCompleteListener.onComplete();
                    }else{
                        UnityPlayer.UnitySendMessage(UnityCallOffAbuse.handleName,"handleResult","1");
                    }

            } else if (code == 1) {
                    if(UnityCallOffAbuse.onCompleteListener != null){
                        UnityCallOffAbuse.onCompleteListener.onComplete();
                    }else{
                        UnityPlayer.UnitySendMessage(UnityCallOffAbuse.handleName,"handleResult","1");
                    }
            }

        }

        public void onFail(int code) {
            LogUtil.debug("fail ---> " + code);
        }

        public void onNoData(int code) {
            LogUtil.debug("nodata ---> " + code);
        }

        public void onPlaying(int code) {
            LogUtil.debug("playing ---> " + code);
        }

        public void onLimit(int code) {
            LogUtil.debug("OnLimit ---> " + code);
            // Code 1 shows a retry toast unless ShareManager is silent.
            if (code == 1) {
                if(!ShareManager.getInstance().isSilent()) {
                    UnityCallOffAbuse.toast("please try later!");
                }
            } else if(UnityCallOffAbuse.evaluate_Delays == 0L && code == 0 && !EvaluateManager.getInstance().isEvaluated()) {
            }
        }
    }
}
