/*
 * Robolectric tests that drive the bridge as the game would and check the effects through SDK test
 * fields, Android shadows and log lines. Static state outlives a test, so each test first resets
 * the bridge's flags, dialog and listener, and the SDK managers' switches, shown list and log,
 * then builds a fresh activity and calls init. After each call a test runs idle() so that the
 * posted tasks run. Work done on other threads, such as the ad-data load and the flag resets, is
 * awaited by polling with waitFor.
 */
package com.evratec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.adsdk.lib.core.ads.ContextHolder;
import com.adsdk.lib.core.ads.manager.AdViewManager;
import com.adsdk.lib.core.ads.manager.RewardManager;
import com.adsdk.lib.core.ads.manager.ShareManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityCallOffAbuseTest {
    private Activity activity;
    private List<String> shownAds;

    @Before
    public void initAsTheGameDoes() {
        UnityCallOffAbuse.isShowBanner = false;
        UnityCallOffAbuse.isShowNativeAd = false;
        UnityCallOffAbuse.dialog = null;
        UnityCallOffAbuse.setOnCompleteListener(null);
        RewardManager.getInstance().alwaysReward = false;
        ShareManager.getInstance().silent = false;
        ShareManager.lastShareTime = 0L;
        // Keeps a handle on the list the SDK's AdViewManager records shown ads in, and empties it
        // so each test sees only its own calls.
        shownAds = AdViewManager.getInstance(null).shown;
        shownAds.clear();
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityCallOffAbuse.init(activity, "GameHandler");
    }

    /**
     * Runs the tasks posted to the main looper so far; without this, posted bridge tasks would not
     * have run when the assertions check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when any log line under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), then asserts, so a condition that never
     * holds fails the test instead of hanging it.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initKeepsTheActivityAndLoadsAdData() throws InterruptedException {
        assertSame(activity, ContextHolder.get());
        // The load runs on its own thread, so the test waits for its log line instead of checking
        // at once.
        waitFor(() -> logged("AdSdk", "loadAdData"));
    }

    @Test
    public void bannerAndNativeAdReachTheSdkOncePerTwoSeconds() throws InterruptedException {
        UnityCallOffAbuse.showBanner("b1", "top", 1, 2, 300, 50, true);
        // The second banner and second native calls arrive while their flags are still set and are
        // dropped; both first calls pass because the flags are separate.
        UnityCallOffAbuse.showBanner("b2", "bottom", 0, 0, 1, 1, false);
        UnityCallOffAbuse.showNativeAd("n1", "middle", 5, 6, 200, 100, false);
        UnityCallOffAbuse.showNativeAd("n2", "middle", 0, 0, 1, 1, true);
        idle();
        assertEquals(List.of("banner b1 top at 1,2 300x50 true", "native n1 middle at 5,6 200x100 false"), shownAds);

        // Waits the roughly 2 s for the reset threads; the third banner then gets through and
        // lands at index 2.
        waitFor(() -> !UnityCallOffAbuse.isShowBanner && !UnityCallOffAbuse.isShowNativeAd);
        UnityCallOffAbuse.showBanner("b3", "top", 0, 0, 1, 1, true);
        idle();
        assertEquals("banner b3 top at 0,0 1x1 true", shownAds.get(2));
    }

    @Test
    public void hideAdsClearsWhatIsShown() {
        UnityCallOffAbuse.showBanner("b1", "top", 1, 2, 300, 50, true);
        // Idling here makes the banner show before hideAds is posted, so the hide really has
        // something to clear.
        idle();
        UnityCallOffAbuse.hideAds();
        idle();
        assertTrue(shownAds.isEmpty());
    }

    @Test
    public void watchedAdGoesToTheListenerElseToUnity() {
        UnityCallOffAbuse.showAd("video");
        idle();
        // With no listener set, the reward goes to Unity, which shows up as a log line under the
        // tag Unity.
        assertTrue(logged("Unity", "UnitySendMessage GameHandler.handleResult(1)"));

        ShadowLog.clear();
        int[] completed = {0};
        // Once a listener is set, the same ad rewards the listener exactly once and sends no Unity
        // message.
        UnityCallOffAbuse.setOnCompleteListener(() -> completed[0]++);
        UnityCallOffAbuse.showAd("video");
        idle();
        assertEquals(1, completed[0]);
        assertFalse(logged("Unity", "handleResult"));
    }

    @Test
    public void otherSuccessCodesRewardOnlyWithAlwaysReward() {
        int[] completed = {0};
        UnityCallOffAbuse.setOnCompleteListener(() -> completed[0]++);
        UnityCallOffAbuse.ShowAdCallback callback = new UnityCallOffAbuse.ShowAdCallback();
        // Success code 2 without alwaysReward and a failure both give no reward; turning
        // alwaysReward on makes code 2 reward once.
        callback.onSuccess(2);
        callback.onFail(1);
        assertEquals(0, completed[0]);
        RewardManager.getInstance().alwaysReward = true;
        callback.onSuccess(2);
        assertEquals(1, completed[0]);
    }

    @Test
    public void limitToastsUnlessSilent() {
        UnityCallOffAbuse.ShowAdCallback callback = new UnityCallOffAbuse.ShowAdCallback();
        ShareManager.getInstance().silent = true;
        callback.onLimit(1);
        // onLimit shows its toast through a posted task, so the looper is idled before counting
        // toasts.
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        ShareManager.getInstance().silent = false;
        callback.onLimit(1);
        idle();
        assertEquals("please try later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogCancelKeepsTheGameRunning() {
        UnityCallOffAbuse.showExitDialog();
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("Exit", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Only Cancel is clicked, since Exit would call System.exit and end the test run.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void popupShowsTheTextAndAClickDismissesIt() {
        UnityCallOffAbuse.showPopup("Level cleared");
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup's content view holds the ListView; clicking row 0 runs the listener that
        // dismisses the popup.
        ListView list = (ListView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Level cleared", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void showDialogReplacesTheOpenOneAndDismissDialogClosesIt() {
        UnityCallOffAbuse.showDialog("Title", "Content", 1, 2, 3, 4);
        idle();
        Dialog first = UnityCallOffAbuse.dialog;
        assertTrue(first.isShowing());
        int style = activity.getResources().getIdentifier("edit_AlertDialog_style", "style", "com.evratec");
        // The style must exist in the test package (non-zero id) and be the dialog's theme, which
        // shows that getResourceId found it.
        assertNotEquals(0, style);
        assertEquals(style, ((ContextThemeWrapper) first.getContext()).getThemeResId());
        assertEquals("Title", shadowOf(first).getTitle().toString());
        TextView content = (TextView) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Content", content.getText().toString());
        // The top argument, 2, shows up as the content view's top padding.
        assertEquals(2, content.getPaddingTop());

        // A second showDialog must close the first dialog before its own opens.
        UnityCallOffAbuse.showDialog("Second", "Content", 0, 0, 0, 0);
        idle();
        assertFalse(first.isShowing());
        assertTrue(UnityCallOffAbuse.dialog.isShowing());

        UnityCallOffAbuse.dismissDialog();
        idle();
        // dismissDialog closes the dialog but leaves the field pointing at it.
        assertFalse(UnityCallOffAbuse.dialog.isShowing());
    }

    @Test
    public void toastShowsTheText() {
        UnityCallOffAbuse.toast("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareResultToastsOnlyOnceAShareIsRecorded() {
        UnityCallOffAbuse.showShareResult();
        idle();
        assertNull(ShadowToast.getLatestToast());
        // Any non-zero time, here the current time, counts as a recorded share.
        ShareManager.lastShareTime = System.currentTimeMillis();
        UnityCallOffAbuse.showShareResult();
        idle();
        assertEquals("Completed today’s sharing!", ShadowToast.getTextOfLatestToast());
    }
}
