/*
 * Runs the bridge end to end under Robolectric and prints a transcript instead of checking
 * results; it makes no assertions. Each step goes through call, which prints the entry, runs it
 * and drains the main looper. It then prints the texts of the latest dialog if that is still
 * showing, and any latest toast, which it resets afterwards.
 */
package com.evratec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratec.uinteroffabuse.AdviceActOffAbuse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Unity game's part. It starts a plain Activity as the game's, calls init with
 * the game object's name, then each entry once but the exits (they end the process), and prints the
 * log with what each call did; last it starts the review screen by an Intent, as the game does.
 * Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private static void call(String entry, Runnable run) {
        System.out.println("> UnityCallOffAbuse." + entry);
        run.run();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so a dialog left open by an earlier call is printed
        // again after later calls, until a newer dialog replaces it or it closes.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  " + dialog.getClass().getSimpleName() + " showing:" + texts(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            // Reset so the same toast is not printed again after the next call.
            ShadowToast.reset();
        }
    }

    private static String texts(View view) {
        // A depth-first walk that collects every shown, non-empty TextView as " [text]". An empty
        // TextView falls through to the loop, which ends at once because it is not a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void playTheGame() throws InterruptedException {
        // Sends Robolectric's log output, including the SDK's, to the console so that it
        // interleaves with the printed steps.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        call("init(game, \"GameHandler\")", () -> UnityCallOffAbuse.init(game, "GameHandler"));
        // Gives the ad-data thread time to log before the next step is printed.
        Thread.sleep(200);
        call("showBanner", () -> UnityCallOffAbuse.showBanner("banner-1", "bottom", 0, 1800, 1080, 120, true));
        call("showNativeAd", () -> UnityCallOffAbuse.showNativeAd("native-1", "center", 90, 600, 900, 500, false));
        call("hideAds()", UnityCallOffAbuse::hideAds);
        call("showAd(\"reward-1\")", () -> UnityCallOffAbuse.showAd("reward-1"));
        // Only the dialog is shown; its buttons are never pressed, since Exit ends the process.
        call("showExitDialog()", UnityCallOffAbuse::showExitDialog);
        call("showPopup(\"Level cleared\")", () -> UnityCallOffAbuse.showPopup("Level cleared"));
        call("showDialog(\"Notice\", ...)", () -> UnityCallOffAbuse.showDialog("Notice", "New levels tomorrow", 20, 20, 20, 20));
        call("dismissDialog()", UnityCallOffAbuse::dismissDialog);
        call("showShareResult()", UnityCallOffAbuse::showShareResult);
        call("toast(\"Hello from Unity\")", () -> UnityCallOffAbuse.toast("Hello from Unity"));

        System.out.println("> game.startActivity(new Intent(game, AdviceActOffAbuse.class))");
        game.startActivity(new Intent(game, AdviceActOffAbuse.class));
        // Robolectric records the started activity but does not launch it, so the intent is taken
        // back with getNextStartedActivity and the screen is built from it.
        Activity screen = Robolectric.buildActivity(AdviceActOffAbuse.class, shadowOf(game).getNextStartedActivity()).setup().get();
        System.out.println("  " + screen.getLocalClassName() + " showing:" + texts(screen.getWindow().getDecorView()));
    }
}
