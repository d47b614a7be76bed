/*
 * Tests MainActivity's bottom navigation, the tab fragments found by tag, when the rating dialog
 * appears, and brightness gestures on the screen-light tab. Its static helpers are also imported
 * by FlashLightFragmentTest. launch builds, resumes and idles a fresh activity, and each call
 * counts as another app start for the rating tests. tap clicks a tab, shown checks that a tagged
 * fragment is added and not hidden, feedbacks gathers every rating dialog shown so far, and swipe
 * sends a three-event vertical gesture.
 */
package com.elrodor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrodor.ui.activity.MainActivity;
import com.elrodor.ui.fragment.FlashLightFragment;
import com.elrodor.ui.fragment.MoreFragment;
import com.elrodor.ui.fragment.ScreenLightFragment;

import dialog.FeedbackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ActivityController<MainActivity> launch() {
        // setup takes the activity through create, start, postCreate, resume and visible; the idle
        // after it runs what those steps posted.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.idle();
        return c;
    }

    static void tap(MainActivity a, int tab) {
        a.bottomNavigationBar.tabs.get(tab).performClick();
        TestDevice.idle();
    }

    static boolean shown(MainActivity a, String tag) {
        // Fragments are tagged with their tab position as a string, "0" to "3".
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    static List<FeedbackDialog> feedbacks() {
        return ShadowDialog.getShownDialogs().stream().filter(FeedbackDialog.class::isInstance)
                .map(FeedbackDialog.class::cast).collect(Collectors.toList());
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Down at from, a move by d after ms, up after another d: fast enough for a fling when ms is small. */
    static void swipe(Activity a, float from, float d, long ms) {
        // Example: from 300, d -100, ms 10 sends down at 300, a move to 200 at 10 ms and up at 100
        // at 20 ms, which is 200 px in 20 ms; with ms 1000 the same distance takes 2 s.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_MOVE, 100, from + d, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 2 * ms, MotionEvent.ACTION_UP, 100, from + 2 * d, 0));
    }

    /** Four tabs, flashlight first; a tap shows only that tab's fragment; the tab survives recreation. */
    @Test
    public void tabsSwitchAndSurviveRecreation() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        int[] titles = {R.string.menu_flashlight, R.string.menu_screenlight, R.string.menu_tool, R.string.menu_more};
        assertEquals(4, a.bottomNavigationBar.tabs.size());
        for (int i = 0; i < 4; i++) {
            // Child 1 of each tab view is its title text.
            assertEquals(a.getString(titles[i]), ((TextView) a.bottomNavigationBar.tabs.get(i).getChildAt(1)).getText().toString());
        }
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("0") instanceof FlashLightFragment);
        assertTrue(shown(a, "0"));
        tap(a, 3);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("3") instanceof MoreFragment);
        assertTrue(shown(a, "3"));
        assertFalse(shown(a, "0"));

        // recreate runs the save and restore path, so the selected tab 3 must come back from saved
        // state with only fragment "3" shown.
        c.recreate();
        TestDevice.idle();
        MainActivity b = c.get();
        assertNotSame(a, b);
        assertEquals(3, b.bottomNavigationBar.selectedPosition);
        assertTrue(shown(b, "3"));
        assertFalse(shown(b, "0"));
        tap(b, 1);
        assertTrue(b.getSupportFragmentManager().findFragmentByTag("1") instanceof ScreenLightFragment);
        assertTrue(shown(b, "1"));
        assertFalse(shown(b, "3"));
    }

    /** One start counts once, however many ask and though Agree recreates it: one rating dialog a start from the 3rd on; 5 stars open the market and end it. */
    @Test
    public void ratingDialogFromThirdLaunchUntilRated() {
        launch();
        // Agreeing to the policy recreates the activity, yet that first start is expected to count
        // only once.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        TestDevice.idle();
        launch();
        // No rating dialog on the second start; the third start shows the first one, and the
        // fourth start another.
        assertTrue(feedbacks().isEmpty());
        launch();
        assertEquals(1, feedbacks().size());
        MainActivity a = launch().get();
        assertEquals(2, feedbacks().size());
        FeedbackDialog d = feedbacks().get(1);
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.dialog_title_feedback), ((TextView) d.findViewById(R.id.feedback_title)).getText().toString());
        assertEquals(a.getString(R.string.dialog_content_feedback), ((TextView) d.findViewById(R.id.feedback_message)).getText().toString());
        assertEquals(5, d.ratingBar.getNumStars());
        // Setting the rating fires the listener; five stars must dismiss the dialog and open the
        // market page for this package.
        d.ratingBar.setRating(5);
        assertFalse(d.isShowing());
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.elrodor", market.getDataString());
        launch();
        // Once rated, a further start shows no new dialog, so the count stays at 2.
        assertEquals(2, feedbacks().size());
    }

    /** Rule: a rating below the threshold closes the dialog for good without opening the market. */
    @Test
    public void lowRatingClosesWithoutMarket() {
        // The policy dialog is left unanswered here; the rating dialog still appears on the third
        // start.
        launch();
        launch();
        MainActivity a = launch().get();
        FeedbackDialog d = feedbacks().get(0);
        // Four stars counts as low: the dialog closes, no market intent is started, and later
        // starts show no more dialogs.
        d.ratingBar.setRating(4);
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        launch();
        assertEquals(1, feedbacks().size());
    }

    /** Drags and flings on tab 1 set brightness (0.1–1) and label, the guide fades, a fling hides the label after 1 s; saved on stop, restored on open. */
    @Test
    public void screenLightDragsFlingsAndKeepsLevel() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        tap(a, 1);
        assertEquals(0.7f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        TextView label = a.findViewById(R.id.brightness_value);
        View guide = a.findViewById(R.id.guide_image);
        // A slow drag of 100 px over 2 s changes the level gradually to 72% and leaves the guide
        // visible until its 1 s fade.
        swipe(a, 300, -50, 1000);
        assertEquals("72%", label.getText().toString());
        assertEquals(View.VISIBLE, guide.getVisibility());
        idleFor(1100);
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(View.VISIBLE, label.getVisibility());
        // 200 px in 20 ms is a fling, which jumps straight to the 1.0 ceiling; 1 s later the label
        // becomes INVISIBLE, keeping its layout space.
        swipe(a, 300, -100, 10);
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        assertEquals("100%", label.getText().toString());
        idleFor(1000);
        assertEquals(View.INVISIBLE, label.getVisibility());
        // Two downward flings reach the 0.1 floor, and the label is shown again.
        swipe(a, 100, 100, 10);
        swipe(a, 100, 100, 10);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(0.1f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        assertEquals("10%", label.getText().toString());

        tap(a, 0);
        // On the flashlight tab the same fling must leave the window brightness at 0.1.
        swipe(a, 300, -100, 10);
        assertEquals(0.1f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        // Stopping is expected to store 0.1, and a new launch restores it when tab 1 is opened.
        c.pause().stop();
        String saved = PreferenceManager.getDefaultSharedPreferences(a).getString("default_brightness", null);
        assertEquals(0.1f, Float.parseFloat(saved), 1e-6);
        MainActivity b = launch().get();
        tap(b, 1);
        assertEquals(0.1f, b.getWindow().getAttributes().screenBrightness, 1e-6);
    }
}
