/*
 * Drives the Morse screen through its views. The translate button encodes the input into the
 * output and plays it on the torch, or, with the input empty, decodes the output back. The light
 * toggle stops playback. A second test checks the encoder and decode table directly.
 */
package com.elrodor;

import android.widget.EditText;

import com.elrodor.ui.activity.MorseKeyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.helper.MorseCode;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MorseTest {

    /** Text to Morse played on the torch, light off cancels it, Morse back to text, a toast when both are empty. */
    @Test
    public void translatesBothWaysAndPlaysOnTorch() throws Exception {
        // Must run before setup so the activity starts with a torch camera and the flash feature
        // present.
        TestDevice.flash(true);
        ActivityController<MorseKeyActivity> c = Robolectric.buildActivity(MorseKeyActivity.class).setup();
        MorseKeyActivity a = c.get();
        EditText in = a.findViewById(R.id.input_content), out = a.findViewById(R.id.out_content);

        in.setText("SOS hi");
        a.findViewById(R.id.translate_toggle).performClick();
        TestDevice.idle();
        // Letters are split by one space and words by three; lower case encodes like upper case.
        assertEquals("... --- ...   .... ..", out.getText().toString());
        // Polls in real time for at most 2 s, without idling the looper, until the playback
        // started by translate lights the torch.
        for (long end = System.currentTimeMillis() + 2000; !TestDevice.torchOn(); Thread.sleep(2)) {
            assertTrue("torch never lit", System.currentTimeMillis() < end);
        }

        a.findViewById(R.id.light_toggle).performClick();
        TestDevice.idle();
        assertFalse(TestDevice.torchOn());
        in.setText("");
        a.findViewById(R.id.translate_toggle).performClick();
        TestDevice.idle();
        // Decoding gives upper case with a space after each word, so "SOS hi" returns as "SOS HI
        // ".
        assertEquals("SOS HI ", in.getText().toString());
        // Neither the cancelled signal nor the decoded one may light the torch.
        for (long end = System.currentTimeMillis() + 700; System.currentTimeMillis() < end; Thread.sleep(10)) {
            assertFalse(TestDevice.torchOn());
        }

        in.setText("");
        out.setText("");
        a.findViewById(R.id.translate_toggle).performClick();
        TestDevice.idle();
        assertEquals(a.getString(R.string.morse_empty_input), ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    /** MorseCode: every code decodes back to its character; unknown characters and empty words are dropped. */
    @Test
    public void morseCodeRules() {
        assertEquals(MorseCode.encodeMap.size(), MorseCode.decodeMap.size());
        for (Character ch : MorseCode.encodeMap.keySet()) {
            assertEquals(ch, MorseCode.decodeMap.get(MorseCode.encode(String.valueOf(ch))));
        }
        // '#' has no code and is dropped, and the two spaces between b and c give a single
        // three-space word gap.
        assertEquals(".- -...   -.-.", MorseCode.encode("a#b  c"));
        // The all-unknown word "##" and the outer spaces leave no empty word and no leading or
        // trailing gap.
        assertEquals("... --- ...", MorseCode.encode(" ## sos "));
    }
}
