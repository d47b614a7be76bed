/*
 * Tests the two standalone brightness screens by dispatching synthetic touches and checking the
 * results. It checks window brightness, the percentage labels, the stored "default_brightness"
 * string, vibration, and the fade and slide animations. The helpers read the stored value and the
 * window's brightness attribute, advance the main looper's clock for delayed work, and build
 * single-finger gestures. The gestures go through Activity.dispatchTouchEvent, so each one reaches
 * whatever view handles it on that screen.
 */
package com.elrodor;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.elrodor.ui.activity.ScreenBrightnessActivity;
import com.elrodor.ui.activity.SimpleScreenBrightnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The brightness screens. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessTest {
    static String saved() {
        // Returns null when nothing has been stored; otherwise the raw string, for example "0.3".
        return PreferenceManager.getDefaultSharedPreferences(TestDevice.context()).getString("default_brightness", null);
    }

    static float brightness(Activity a) {
        // Reads the window's brightness override; it is -1 (BRIGHTNESS_OVERRIDE_NONE) until the
        // activity sets one.
        return a.getWindow().getAttributes().screenBrightness;
    }

    static void wait(int ms) {
        // Advances the looper's fake clock by ms and runs every task due in that span, so delayed
        // fades and animations complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One finger: down at ys[0], moves, up at the last y, 10 ms apart; the last two hold ms later still. */
    static void gesture(Activity a, float x, int hold, float... ys) {
        // Every event shares this down time, which MotionEvent uses as the start of the gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The last two events get hold ms extra; for ys {300, 250, 200, 200, 200} with hold
            // 300 the times are down+0, +10, +20, +330, +340, so the finger rests before lifting
            // and the release is slow. With two ys and hold 0, both events share one time and make
            // a tap.
            MotionEvent e = MotionEvent.obtain(down, down + 10 * i + (i >= ys.length - 2 ? hold : 0), action, x, ys[i], 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A touch on the bar's second stop sets brightness, label, saved value and a buzz; reopening restores them. */
    @Test
    public void seekBarStopSetsAndRestoresLevel() {
        ScreenBrightnessActivity a = Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
        TestDevice.idle();
        assertEquals("70%", a.brightText.getText().toString());
        View bar = a.customSeekBar;
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Aims at a quarter of the bar's width on its vertical middle; the test expects that point
        // to be stop 1 (progress 1 below), which reads 30%.
        float y = at[1] + bar.getHeight() / 2f;
        gesture(a, at[0] + bar.getWidth() / 4f, 0, y, y);
        assertEquals("30%", a.brightText.getText().toString());
        assertEquals(0.3f, brightness(a), 0.001f);
        assertEquals("0.3", saved());
        assertEquals(50L, shadowOf(a.vibrator).getMilliseconds());

        // A fresh instance with no touch must read the stored 0.3 back into label, bar progress
        // and window.
        ScreenBrightnessActivity again = Robolectric.buildActivity(ScreenBrightnessActivity.class).setup().get();
        assertEquals("30%", again.brightText.getText().toString());
        assertEquals(1, again.customSeekBar.progress);
        assertEquals(0.3f, brightness(again), 0.001f);
    }

    /** A drag sets brightness and label, the guide fades, a tap toggles the title bar, stop saves. */
    @Test
    public void simpleDragTapGuideAndSave() {
        ActivityController<SimpleScreenBrightnessActivity> c = Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup();
        SimpleScreenBrightnessActivity a = c.get();
        TestDevice.idle();
        // Moves the finger up 100 px in 50 px steps, then holds; the test expects one step of
        // 10/255 above the 0.7 default, shown as 74%.
        gesture(a, 100, 300, 300, 250, 200, 200, 200);
        assertEquals(0.7f + 10 / 255f, brightness(a), 0.0001f);
        assertEquals("74%", a.brightnessValue.getText().toString());
        // 1100 ms gives the guide image's fade time to finish before its visibility is checked.
        wait(1100);
        assertEquals(View.GONE, a.guideImage.getVisibility());

        // A tap with no hold; after it, the title bar is expected to sit fully above its place
        // (translation equals minus its height), and a second tap brings it back to 0.
        gesture(a, 100, 0, 300, 300);
        wait(600);
        assertTrue(a.titleParent.getHeight() > 0);
        assertEquals(-a.titleParent.getHeight(), a.titleParent.getTranslationY(), 0.01f);
        gesture(a, 100, 0, 300, 300);
        wait(600);
        assertEquals(0f, a.titleParent.getTranslationY(), 0.01f);

        c.pause().stop();
        // The stored value is the label's 74%, not the exact 0.7 + 10/255 ≈ 0.7392 window value.
        assertEquals(0.74f, Float.parseFloat(saved()), 0.0001f);
    }

    /** Rules: a step down from 0.7 reads 69% (rounded up); flings clamp brightness to 0.1..1. */
    @Test
    public void simpleStepRoundsUpAndClamps() {
        SimpleScreenBrightnessActivity a = Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup().get();
        // A 50 px downward drag, then a hold; this is the one-step-down case expected to read 69%.
        gesture(a, 100, 300, 300, 350, 350, 350);
        assertEquals("69%", a.brightnessValue.getText().toString());
        // Two 100 px moves 10 ms apart form a fast fling; one downward fling reaches the 0.1
        // floor, and two upward ones are needed to reach the 1.0 ceiling.
        gesture(a, 100, 0, 100, 200, 300);
        assertEquals(0.1f, brightness(a), 0.0001f);
        assertEquals("10%", a.brightnessValue.getText().toString());
        gesture(a, 100, 0, 300, 200, 100);
        gesture(a, 100, 0, 300, 200, 100);
        assertEquals(1f, brightness(a), 0.0001f);
        assertEquals("100%", a.brightnessValue.getText().toString());
    }

    /** Rule: leaving without a touch (label without %) keeps the stored value. */
    @Test
    public void simpleStopWithoutTouchKeepsStoredValue() {
        // commit writes synchronously, so the value is stored before the activity reads it in
        // setup.
        PreferenceManager.getDefaultSharedPreferences(TestDevice.context()).edit().putString("default_brightness", "0.45").commit();
        ActivityController<SimpleScreenBrightnessActivity> c = Robolectric.buildActivity(SimpleScreenBrightnessActivity.class).setup();
        assertEquals(0.45f, brightness(c.get()), 0.001f);
        c.pause().stop();
        assertEquals("0.45", saved());
    }
}
