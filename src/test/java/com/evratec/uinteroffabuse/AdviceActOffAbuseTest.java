/*
 * Tests the review screen against a real local HTTP server. GameGradeServer listens on a port the
 * system picks, and the system property that ConfigAbuse reads is pointed at it, so the screen
 * posts its review there. Each body the server receives goes into a blocking queue that the test
 * polls. Views are found by walking the window's view tree, either for exact text or, when the
 * text is null, for the first EditText.
 */
package com.evratec.uinteroffabuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.urlabuse.GameGradeServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdviceActOffAbuseTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private AdviceActOffAbuse screen;

    @Before
    public void startServerAndScreen() throws Exception {
        // Port 0 lets the system choose a free port; received::add collects each request body the
        // server gets.
        server = GameGradeServer.start(0, received::add);
        System.setProperty("urlabuse.game_grade_url", "http://localhost:" + server.getAddress().getPort() + "/game_grade");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviceActOffAbuse.class);
        screen = Robolectric.buildActivity(AdviceActOffAbuse.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        // Clearing the property makes ConfigAbuse fall back to its default URL for any later test.
        System.clearProperty("urlabuse.game_grade_url");
        server.stop(0);
    }

    private View find(View view, String text) {
        // With null text this matches the first EditText; otherwise it matches a TextView whose
        // text equals the given text exactly. The search goes depth-first in child order.
        if (view instanceof TextView && (text == null ? view instanceof EditText : text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void submitsTrimmedReview(int cardWidthIn300ths) throws Exception {
        TextView submit = (TextView) find(screen.getWindow().getDecorView(), "SUBMIT");
        int screenWidth = screen.getResources().getDisplayMetrics().widthPixels;
        // The submit button's parent card is expected to be screen width × n / 300 wide, using
        // integer division. For example, a 1080 px screen gives 1080 × 250 / 300 = 900 in
        // portrait.
        assertEquals(screenWidth * cardWidthIn300ths / 300, ((View) submit.getParent()).getLayoutParams().width);
        ((EditText) find(screen.getWindow().getDecorView(), null)).setText("  Great game, more levels please  ");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(screen.isFinishing());
        // poll waits up to 5 s for the body; if none arrives it returns null, and parsing that as
        // JSON fails the test.
        String body = received.poll(5, TimeUnit.SECONDS);
        assertEquals("Great game, more levels please", new JSONObject(body).getString("msg_advice"));
    }

    @Test
    public void portraitReviewReachesTheServerTrimmed() throws Exception {
        submitsTrimmedReview(250);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeReviewReachesTheServerTrimmed() throws Exception {
        // The landscape qualifier makes the card 212/300 of the screen width instead of 250/300.
        submitsTrimmedReview(212);
    }

    @Test
    public void blankReviewLeavesSubmitDisabled() {
        View submit = find(screen.getWindow().getDecorView(), "SUBMIT");
        EditText review = (EditText) find(screen.getWindow().getDecorView(), null);
        assertFalse(submit.isEnabled());
        review.setText("x");
        // Replacing real text with only spaces must disable submit again, so a review that is
        // blank after trimming counts as empty.
        review.setText("   ");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void latterClosesTheScreen() {
        // The button is found by its label as written, "LATTER"; pressing it closes the screen.
        find(screen.getWindow().getDecorView(), "LATTER").performClick();
        assertTrue(screen.isFinishing());
    }
}
