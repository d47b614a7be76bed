/*
 * Checks navigation from the main screen's tabs and from the toolbox. Each tile must start its
 * tool's activity, the more tab's rows must send their intents or open the policy and terms pages,
 * and back buttons must finish their screen. A channel value written into the app's package
 * metadata before an activity is built decides which tiles show and which policy page loads.
 */
package com.elrodor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrodor.ui.activity.CompassActivity;
import com.elrodor.ui.activity.LevelActivity;
import com.elrodor.ui.activity.MainActivity;
import com.elrodor.ui.activity.MorseKeyActivity;
import com.elrodor.ui.activity.PoliceLightActivity;
import com.elrodor.ui.activity.PrivacyPolicyActivity;
import com.elrodor.ui.activity.ScreenCheckActivity;
import com.elrodor.ui.activity.SosActivity;
import com.elrodor.ui.activity.TermsActivity;
import com.elrodor.ui.activity.ToolBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tools grid, the toolbox, the more page and its web pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Paired with SCREENS by index: the tile TILES[i] must start SCREENS[i], so both arrays keep
     * the same order and length.
     */
    static final int[] TILES = {R.id.screen_check_parent, R.id.police_light_parent, R.id.moss_secret_parent,
            R.id.level_parent, R.id.sos_parent, R.id.compass_parent};
    static final Class<?>[] SCREENS = {ScreenCheckActivity.class, PoliceLightActivity.class, MorseKeyActivity.class,
            LevelActivity.class, SosActivity.class, CompassActivity.class};

    /**
     * Replaces the app's whole metadata bundle with one holding only the channel key, so it must
     * run before the activity that reads it is built.
     */
    static void channel(String name) {
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", name);
        shadowOf(TestDevice.context().getPackageManager())
                .getInternalMutablePackageInfo(TestDevice.context().getPackageName()).applicationInfo.metaData = meta;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so work the click posts has run before the test checks anything.
        TestDevice.idle();
    }

    static MainActivity tab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks through the bar's tab list, which runs selectTab and reports the position to any
        // listener set on the bar. In these tests index 2 is the tools tab and 3 the more tab.
        main.bottomNavigationBar.tabs.get(index).performClick();
        TestDevice.idle();
        return main;
    }

    static void assertTilesOpen(Activity a) {
        for (int i = 0; i < TILES.length; i++) {
            click(a, TILES[i]);
            // getNextStartedActivity takes the oldest started intent off the queue. A tile that
            // starts nothing fails here, and one that starts two would shift every later check.
            assertEquals(SCREENS[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The tools tab's six tiles open their tools. */
    @Test
    public void toolsTabTilesOpenTools() {
        assertTilesOpen(tab(2));
    }

    /** Rule: on the "google" channel the level and compass tiles are invisible, the others stay. */
    @Test
    public void googleChannelHidesLevelAndCompass() {
        // Set before tab builds MainActivity, so the tools layout sees the channel when it is
        // created.
        channel("google");
        MainActivity main = tab(2);
        // INVISIBLE keeps the hidden tiles' space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.level_parent).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.compass_parent).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sos_parent).getVisibility());
    }

    /** The toolbox screen's tiles open their tools and back closes it. */
    @Test
    public void toolBoxTilesAndBack() {
        ToolBoxActivity box = Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
        assertTilesOpen(box);
        click(box, R.id.title_back);
        assertTrue(box.isFinishing());
    }

    /** Feedback mail, share, rate, policy and terms rows; the address alert without a mail app. */
    @Test
    public void moreRows() {
        MainActivity main = tab(3);
        click(main, R.id.item_feedback);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:report@mail.example", mail.getDataString());
        click(main, R.id.item_share_friends);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals("text/plain", inner.getType());
        assertEquals(main.getString(R.string.share_text), inner.getStringExtra(Intent.EXTRA_TEXT));
        click(main, R.id.item_praise);
        assertEquals("market://details?id=com.elrodor", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.item_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.item_terms);
        assertEquals(TermsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Makes Robolectric fail startActivity for intents no activity resolves, so the feedback
        // mail intent finds no handler and the screen falls back to its alert.
        shadowOf(main.getApplication()).checkActivities(true);
        click(main, R.id.item_feedback);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The fallback alert must name the service address, since no mail app took the intent.
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString()
                .contains("service@mail.example"));
    }

    /** The policy page of the default channel, "vivo" gets the other one; back closes. */
    @Test
    public void privacyPolicyByChannelAndBack() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // With no channel written by this test, the default policy page loads.
        assertEquals("https://pages.policy-site.example/hybrid/privacy.html", shadowOf(policy.mWebView).getLastLoadedUrl());
        click(policy, R.id.title_back);
        assertTrue(policy.isFinishing());
        // Written only after the first page is built, so it affects just the second build.
        channel("vivo");
        policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("https://data.policy-host.example/common/privacy_policy.html", shadowOf(policy.mWebView).getLastLoadedUrl());
    }

    /** The terms page loads and back closes. */
    @Test
    public void termsPageAndBack() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals(TermsActivity.TERMS_URL, shadowOf(terms.webView).getLastLoadedUrl());
        assertEquals(terms.getString(R.string.title_terms), ((TextView) terms.findViewById(R.id.title_text)).getText());
        click(terms, R.id.title_back);
        assertTrue(terms.isFinishing());
    }
}
