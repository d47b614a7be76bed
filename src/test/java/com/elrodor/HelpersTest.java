/*
 * Tests small helpers under Robolectric so they get a real application Context: compass direction
 * text, locale and market checks, math, Kotlin range and list helpers, fatal-error rethrowing,
 * suppression, package queries, and outside-touch handling for dialogs. fails runs a block and
 * returns the throwable it raised. It fails the test when nothing is thrown or when the type is
 * wrong, so later asserts can inspect the message.
 */
package com.elrodor;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.helper.DirectionUtils;
import app.helper.MiscUtils;
import app.helper.PackageChecker;
import app.helper.Prefs;
import bytes.IntSegment;
import dialogs.OutsideTouchListener;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context ctx = TestDevice.context();

    private static Throwable fails(Class<? extends Throwable> type, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            // isInstance also accepts subclasses; a wrong type fails with the actual throwable's
            // text as the message.
            assertTrue(t.toString(), type.isInstance(t));
            return t;
        }
        // Sits outside the try, so this AssertionError is not caught by the catch above.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** DirectionUtils: sector edges, north on both ends, number only out of range; China locale; empty name opens no market. */
    @Test
    public void directionUtils() {
        // Pairs of degrees and expected text: 22.5 and 337.5 already start the next sector, 360
        // still reads North, and 360.5 and -10 keep the number with an empty direction name.
        String[][] cases = {{"22.4", "22° North"}, {"22.5", "22° Northeast"},
                {"337.4", "337° Northwest"}, {"337.5", "337° North"}, {"360", "360° North"}, {"360.5", "360° "}, {"-10", "-10° "}};
        for (String[] c : cases) {
            assertEquals(c[1], DirectionUtils.getDirectionText(Float.parseFloat(c[0]), ctx));
        }
        // The default locale is process-wide, so it is put back in finally even when an assertion
        // fails.
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            assertTrue(DirectionUtils.isChinaLocale());
            Locale.setDefault(Locale.UK);
            assertFalse(DirectionUtils.isChinaLocale());
        } finally {
            Locale.setDefault(old);
        }
        DirectionUtils.openMarket(ctx, "");
        // An empty package name must start no activity.
        assertNull(shadowOf((Application) ctx).getNextStartedActivity());
    }

    /** MiscUtils: lerp, distance, progressions and ranges, segment search, list helpers, fatal errors, suppression, ids. */
    @Test
    public void miscUtils() {
        assertEquals(12.5f, MiscUtils.lerp(10, 20, 0.25f), 0);
        // Not clamped: t = 2 gives 10 + 2 * (20 - 10) = 30, just as t = 0.25 gives 12.5.
        assertEquals(30f, MiscUtils.lerp(10, 20, 2), 0);
        // A 3-4-5 triangle: dx = 3 and dy = 4 give 5.
        assertEquals(5f, MiscUtils.distance(1, 1, 4, 5), 0);

        IntProgression down = MiscUtils.stepOf(MiscUtils.downTo(10, 0), 3);
        // 10 downTo 0 step 3 visits 10, 7, 4, 1, so last is 1, and the step of a descending
        // progression is stored as -3.
        assertEquals(Arrays.asList(10, 1, -3), Arrays.asList(down.getFirst(), down.getLast(), down.getStep()));
        assertEquals(2, MiscUtils.stepOf(MiscUtils.intRangeUntil(0, 9), 2).getStep());
        // A step of 0 is rejected with IllegalArgumentException.
        fails(IllegalArgumentException.class, () -> MiscUtils.stepOf(MiscUtils.downTo(5, 2), 0));
        IntRange until = MiscUtils.intRangeUntil(0, 3);
        // The end is exclusive: until 3 ends at 2.
        assertEquals(Arrays.asList(0, 2), Arrays.asList(until.getFirst(), until.getLast()));
        // Nothing lies below Integer.MIN_VALUE, so the shared empty range comes back.
        assertSame(IntRange.Companion.getEMPTY(), MiscUtils.intRangeUntil(0, Integer.MIN_VALUE));

        // Only the first segments.length entries of the directory are searched.
        IntSegment seg = new IntSegment(new byte[3][], new int[] {3, 7, 10, 100, 200});
        // 4 and 6 both lie between the directory entries 3 and 7, and both are expected to map to
        // index 1.
        assertEquals(1, MiscUtils.findSegmentIndex(seg, 6));
        assertEquals(1, MiscUtils.findSegmentIndex(seg, 4));
        assertEquals(3, MiscUtils.findSegmentIndex(seg, 199));

        // An empty list becomes Kotlin's shared EmptyList instance.
        assertSame(EmptyList.INSTANCE, MiscUtils.normalizeList(new ArrayList()));
        List one = MiscUtils.normalizeList(new ArrayList<>(Collections.singletonList("a")));
        assertEquals(Collections.singletonList("a"), one);
        // A one-element list comes back read-only, so add must throw.
        fails(UnsupportedOperationException.class, () -> one.add("b"));
        List two = Arrays.asList("a", "b");
        // Lists with two or more elements are returned as the very same instance.
        assertSame(two, MiscUtils.normalizeList(two));
        List notNull = MiscUtils.listOfNotNull(null, "a", null, "b");
        // Nulls are dropped, and the result accepts further elements.
        notNull.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), notNull);

        fails(OutOfMemoryError.class, () -> MiscUtils.rethrowFatal(new OutOfMemoryError()));
        fails(ThreadDeath.class, () -> MiscUtils.rethrowFatal(new ThreadDeath()));
        fails(NoClassDefFoundError.class, () -> MiscUtils.rethrowFatal(new NoClassDefFoundError()));
        // A non-fatal throwable must return normally rather than be rethrown.
        MiscUtils.rethrowFatal(new IllegalStateException());

        Exception e = new Exception(), other = new Exception();
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the
        // helper is expected to skip e and record only other.
        MiscUtils.addSuppressed(e, e);
        MiscUtils.addSuppressed(e, other);
        assertArrayEquals(new Throwable[] {other}, e.getSuppressed());

        assertEquals("com.elrodor", MiscUtils.getPackageNameOf(ctx));
        assertNull(MiscUtils.getOaid(ctx));
        // With no SDK set up, the test expects a null OAID and a RuntimeException with this
        // message for the open id.
        assertEquals("SDK Need Init First!", fails(RuntimeException.class, () -> MiscUtils.getOpenId(ctx)).getMessage());
    }

    /** Prefs brightness default; PackageChecker for this app and a missing package. */
    @Test
    public void prefsAndPackageChecker() {
        // With nothing stored, the default brightness string is "0.7".
        assertEquals("0.7", Prefs.getBrightness(ctx));
        assertTrue(PackageChecker.isPackageInstalled(ctx, "com.elrodor"));
        assertFalse(PackageChecker.isPackageInstalled(ctx, "com.example.missing"));
    }

    /** OutsideTouchListener: inside the padded content is left alone, outside reaches the dialog as ACTION_OUTSIDE and cancels it. */
    @Test
    public void outsideTouchListener() {
        Dialog dialog = new Dialog(ctx);
        // The dialog must be showing and cancelable on outside touch, so a cancel can be seen
        // through isShowing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        FrameLayout container = new FrameLayout(ctx);
        View content = new View(ctx);
        content.setId(android.R.id.content);
        container.addView(content);
        content.layout(0, 0, 100, 100);
        // The content covers 0..100. The test expects (110,110) to count as inside and (10,10) as
        // outside, which fits the box being shifted by the rect's 24 px left and top.
        OutsideTouchListener l = new OutsideTouchListener(dialog, new Rect(24, 24, 0, 0));
        long t = SystemClock.uptimeMillis();

        // false leaves the event unconsumed and the dialog open.
        assertFalse(l.onTouch(container, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 110, 110, 0)));
        assertTrue(dialog.isShowing());
        // true means the touch was consumed and the dialog cancelled.
        assertTrue(l.onTouch(container, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertFalse(dialog.isShowing());
    }
}
