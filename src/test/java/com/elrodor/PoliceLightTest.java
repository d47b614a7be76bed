/*
 * Checks the police-light screen. Its toggle vibrates, loops a siren from a sound pool and runs a
 * timer that blinks the torch while swapping red and blue between the two halves. A second tap, or
 * tearing the activity down, must stop all of it. Ticks arrive off the test thread, so the helpers
 * wait in real time and idle the main looper to run what they post.
 */
package com.elrodor;

import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;

import com.elrodor.ui.activity.PoliceLightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoliceLightTest {

    /** Idles the main looper until the timer thread's ticks make c true (at most 3 s). */
    private static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Each pass idles the main looper so posted tick work runs, and the test fails once 3 s of
        // real time pass without c turning true.
        for (long end = System.currentTimeMillis() + 3000; !c.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestDevice.idle();
        }
    }

    /** Torch off at once, and no later tick lights it or swaps the colours. */
    private static void assertStopped(View top, int color) throws InterruptedException {
        assertFalse(TestDevice.torchOn());
        // A real-time pause lets any still-pending tick fire, and the idle then runs what it
        // posted; that must neither relight the torch nor recolour the top half.
        Thread.sleep(400);
        TestDevice.idle();
        assertFalse(TestDevice.torchOn());
        assertEquals(color, color(top));
    }

    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** The toggle swaps red/blue halves with the torch blinking, loops the siren and buzzes; again or leaving stops. */
    @Test
    public void togglesFlashingSirenAndStops() throws Exception {
        TestDevice.flash(true);
        ActivityController<PoliceLightActivity> c = Robolectric.buildActivity(PoliceLightActivity.class).setup();
        PoliceLightActivity a = c.get();
        View top = a.findViewById(R.id.top_flash_layout), bottom = a.findViewById(R.id.bottom_flash_layout);
        View toggle = a.findViewById(R.id.police_toggle);
        int red = a.getResources().getColor(R.color.police_red), blue = a.getResources().getColor(R.color.police_blue);
        // Shadows the pool held by the activity's sound player, so its playbacks can be inspected.
        ShadowSoundPool pool = shadowOf((SoundPool) a.soundPlayer.pool);

        toggle.performClick();
        TestDevice.idle();
        assertEquals(50, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
        ShadowSoundPool.Playback siren = pool.getResourcePlaybacks(R.raw.trans).get(0);
        assertEquals(1, siren.soundId);
        // A loop count of -1 makes SoundPool repeat the sound until it is stopped.
        assertEquals(-1, siren.loop);

        waitFor(TestDevice::torchOn);
        int onTop = color(top), onBottom = color(bottom);
        // The halves may start in either order; the only requirement is that one is red and the
        // other blue.
        assertTrue(onTop == red && onBottom == blue || onTop == blue && onBottom == red);
        waitFor(() -> !TestDevice.torchOn());
        // When the torch goes off the halves trade colours, and the next on phase trades them
        // back.
        assertEquals(onBottom, color(top));
        assertEquals(onTop, color(bottom));
        waitFor(TestDevice::torchOn);
        assertEquals(onTop, color(top));

        toggle.performClick();
        assertStopped(top, onTop);

        // Clears the first run's playbacks so the check below proves the restart plays the siren
        // again.
        pool.clearPlayed();
        toggle.performClick();
        TestDevice.idle();
        assertTrue(pool.wasResourcePlayed(R.raw.trans));
        waitFor(TestDevice::torchOn);
        // Tearing down while running must stop the torch and timer without a toggle tap.
        c.pause().stop().destroy();
        assertStopped(top, onTop);
    }
}
