/*
 * Tests the flashlight tab of MainActivity: the first-run policy dialog and its links, the torch
 * toggle with its icons and vibration, the reminder shown when there is no flash unit, and the
 * battery level and temperature readouts with their band icons. Most tests first call agreed() so
 * the policy dialog stays away, then set the flash state through TestDevice.flash before
 * launching. The helpers read the default preferences, recover the resource id a drawable came
 * from, gather reminder dialogs, and build battery broadcasts.
 */
package com.elrodor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrodor.ui.activity.MainActivity;
import com.elrodor.ui.activity.PrivacyPolicyActivity;
import com.elrodor.ui.activity.TermsActivity;

import app.helper.ReminderDialog;
import dialog.PolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.Comparator;

import static com.elrodor.MainActivityTest.idleFor;
import static com.elrodor.MainActivityTest.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashLightFragmentTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestDevice.context());
    }

    static void agreed() {
        // apply updates the in-memory preferences at once, so the launch that follows already sees
        // the policy as agreed.
        prefs().edit().putBoolean("show_policy_dialog_for_once", false).apply();
    }

    static int res(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    static ReminderDialog[] reminders() {
        // getShownDialogs also keeps dialogs that were later dismissed, so the length counts every
        // reminder shown during the test.
        return ShadowDialog.getShownDialogs().stream().filter(ReminderDialog.class::isInstance).toArray(ReminderDialog[]::new);
    }

    static Intent battery(int level, int scale, int tenths) {
        // Level divided by scale gives the percentage; EXTRA_TEMPERATURE is in tenths of a degree
        // Celsius.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
    }

    static String started(MainActivity a) {
        // getNextStartedActivity consumes the intent it returns, so each call sees a different
        // start; with none started it returns null and this throws NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** First run shows the policy text whose links open the terms and the privacy policy; agreeing stores false and the recreated screen turns the torch on. */
    @Test
    public void policyLinksAndAgreement() {
        TestDevice.flash(true);
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        PolicyDialog d = (PolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        Spanned text = (Spanned) d.messageView.getText();
        assertEquals(a.getString(R.string.policy_content), text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // getSpans does not promise text order, so the links are sorted by start offset: the first
        // must open the terms and the second the privacy policy.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        links[0].onClick(d.messageView);
        assertEquals(TermsActivity.class.getName(), started(a));
        links[1].onClick(d.messageView);
        assertEquals(PrivacyPolicyActivity.class.getName(), started(a));

        // The test expects agreeing to store false and to replace the activity: the controller
        // then holds a different instance, and that new instance has the torch on.
        d.findViewById(R.id.positive_button).performClick();
        TestDevice.idle();
        assertFalse(d.isShowing());
        assertFalse(prefs().getBoolean("show_policy_dialog_for_once", true));
        assertNotSame(a, c.get());
        assertTrue(TestDevice.torchOn());
    }

    /** Torch on when the tab opens; the toggle turns it off and on with its icons and a 50 ms buzz; off when the activity goes. */
    @Test
    public void toggleTurnsTorchOffAndOn() {
        agreed();
        TestDevice.flash(true);
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        ImageButton toggle = a.findViewById(R.id.light_toggle);
        ImageView indicator = a.findViewById(R.id.flash_indicate);
        ShadowVibrator vibrator = shadowOf(a.getSystemService(Vibrator.class));
        assertTrue(TestDevice.torchOn());
        assertEquals(R.mipmap.ic_light_toggle_on, res(toggle.getDrawable()));
        assertEquals(50, vibrator.getMilliseconds());
        // After 100 ms the 50 ms buzz from opening the tab must have ended, so the next buzz seen
        // comes from the click.
        idleFor(100);
        assertFalse(vibrator.isVibrating());

        toggle.performClick();
        assertFalse(TestDevice.torchOn());
        assertEquals(R.mipmap.ic_light_toggle_off, res(toggle.getDrawable()));
        assertEquals(R.mipmap.ic_flash_indicate_off, res(indicator.getDrawable()));
        assertTrue(vibrator.isVibrating());
        assertEquals(50, vibrator.getMilliseconds());
        // Lets the work posted by the first click run before the second click.
        TestDevice.idle();
        toggle.performClick();
        assertTrue(TestDevice.torchOn());
        assertEquals(R.mipmap.ic_light_toggle_on, res(toggle.getDrawable()));
        assertEquals(R.mipmap.ic_flash_indicate_on, res(indicator.getDrawable()));

        TestDevice.idle();
        // Destroying the activity is expected to turn the torch off.
        c.pause().stop().destroy();
        assertFalse(TestDevice.torchOn());
    }

    /** Error path: without a flash unit a toast and the reminder, whose toggle flips its icon and whose button saves not_remind; taps do nothing. */
    @Test
    public void noFlashUnitRemindsUntilNotRemind() {
        agreed();
        TestDevice.flash(false);
        MainActivity a = launch().get();
        assertEquals(a.getString(R.string.msg_no_flash_light_unit), ShadowToast.getTextOfLatestToast());
        ReminderDialog d = reminders()[0];
        assertTrue(d.isShowing());
        // Three clicks go enable, disable, enable, so the option is left on when the positive
        // button is pressed and not_remind is stored as true.
        d.toggleText.performClick();
        assertEquals(R.drawable.ic_enable, res(d.toggleText.getCompoundDrawables()[0]));
        d.toggleText.performClick();
        assertEquals(R.drawable.ic_disable, res(d.toggleText.getCompoundDrawables()[0]));
        d.toggleText.performClick();
        d.findViewById(R.id.positive_button).performClick();
        assertFalse(d.isShowing());
        assertTrue(prefs().getBoolean("not_remind", false));

        ImageButton toggle = a.findViewById(R.id.light_toggle);
        // Without a flash unit the click is expected to change nothing; the toggle keeps its on
        // icon.
        toggle.performClick();
        assertEquals(R.mipmap.ic_light_toggle_on, res(toggle.getDrawable()));

        // A second launch must show the toast again, two toasts in all, but no new reminder,
        // because not_remind is now stored.
        launch();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, reminders().length);
    }

    /** The sticky battery broadcast fills level % and ℃ as the tab opens. */
    @Test
    public void stickyBatteryShowsLevelAndTemperature() {
        // Sticky, so the fragment's receiver gets it as soon as it registers: 45 of 50 is 90%, and
        // 355 tenths shows as 35℃.
        TestDevice.context().sendStickyBroadcast(battery(45, 50, 355));
        MainActivity a = launch().get();
        assertEquals("90%", ((TextView) a.findViewById(R.id.battery_level)).getText().toString());
        assertEquals("35℃", ((TextView) a.findViewById(R.id.temp_level)).getText().toString());
    }

    /** Rule: the level and temperature icons switch bands at their edges; missing extras read as 0. */
    @Test
    public void bandIconsSwitchAtTheirEdges() {
        MainActivity a = launch().get();
        TextView level = a.findViewById(R.id.battery_level);
        TextView temp = a.findViewById(R.id.temp_level);
        // Each row holds a level, a temperature in tenths, the expected battery icon and the
        // expected temperature icon. Paired rows sit on either side of an edge: level 67/66,
        // 34/33, 20/19 and temperature 91/90, 61/60, 31/30 degrees.
        int[][] rows = {
                {67, 910, R.mipmap.ic_battery_high, R.mipmap.ic_temp_high},
                {66, 900, R.mipmap.ic_battery_medium, R.mipmap.ic_temp_warm},
                {34, 610, R.mipmap.ic_battery_medium, R.mipmap.ic_temp_warm},
                {33, 600, R.mipmap.ic_battery_low, R.mipmap.ic_temp_normal},
                {20, 310, R.mipmap.ic_battery_low, R.mipmap.ic_temp_normal},
                {19, 300, R.mipmap.ic_battery_empty, R.mipmap.ic_temp_low}};
        for (int[] r : rows) {
            a.sendBroadcast(battery(r[0], 100, r[1]));
            TestDevice.idle();
            assertEquals(r[0] + "%", level.getText().toString());
            // Integer division matches the whole degrees shown, for example 910 / 10 = 91.
            assertEquals(r[1] / 10 + "℃", temp.getText().toString());
            // Index 1 of getCompoundDrawables is the top drawable, where both band icons sit.
            assertEquals("level " + r[0], r[2], res(level.getCompoundDrawables()[1]));
            assertEquals("temp " + r[1], r[3], res(temp.getCompoundDrawables()[1]));
        }
        // A broadcast with no extras is expected to show 0 for both level and temperature.
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        TestDevice.idle();
        assertEquals("0%", level.getText().toString());
        assertEquals("0℃", temp.getText().toString());
    }
}
