/*
 * Checks the SOS screen's torch timing on the main looper's virtual clock. One tap starts a
 * repeating S-O-S and relabels the toggle. A second tap, or tearing down the activity, turns the
 * torch off for good.
 */
package com.elrodor;

import android.os.Looper;
import android.widget.TextView;

import com.elrodor.ui.activity.SosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SosTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The toggle signals · · · — — — · · · in 200 ms units over and over; again, or leaving, turns the torch off. */
    @Test
    public void signalsSosUntilStoppedOrLeft() {
        TestDevice.flash(true);
        ActivityController<SosActivity> c = Robolectric.buildActivity(SosActivity.class).setup();
        TextView toggle = c.get().findViewById(R.id.sos_toggle);

        toggle.performClick();
        assertEquals(c.get().getString(R.string.sos_stop), toggle.getText().toString());
        // One character a 200 ms unit: dots, gaps, dashes, the word gap, then the next round.
        String units = "1010100011101110111000101010000000" + "1";
        for (int i = 0; i < units.length(); i++) {
            // Unit 0 is checked without idling, so the click itself must light the torch.
            if (i > 0) idle(200);
            assertEquals("unit " + i, units.charAt(i) == '1', TestDevice.torchOn());
        }

        toggle.performClick();
        assertFalse(TestDevice.torchOn());
        assertEquals(c.get().getString(R.string.sos_start), toggle.getText().toString());
        // Ten units later the stopped signal still must not have relit the torch.
        idle(2000);
        assertFalse(TestDevice.torchOn());

        toggle.performClick();
        assertTrue(TestDevice.torchOn());
        c.pause().stop().destroy();
        assertFalse(TestDevice.torchOn());
        idle(2000);
        assertFalse(TestDevice.torchOn());
    }
}
