package com.elrodor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elrodor.ui.activity.ScreenCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen check. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCheckTest {

    static ScreenCheckActivity open(int circle) {
        ScreenCheckActivity a = Robolectric.buildActivity(ScreenCheckActivity.class).setup().get();
        TestDevice.idle();
        a.findViewById(circle).performClick();
        wait(600);
        return a;
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One finger across the middle of the screen (down at xs[0], moves, up at the last x, 10 ms apart), then 640 ms of drawn frames. */
    static void swipe(ScreenCheckActivity a, float... xs) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 10 * i, action, xs[i], a.mViewpager.getHeight() / 2f, 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
        Canvas screen = new Canvas(Bitmap.createBitmap(a.mViewpager.getWidth(), a.mViewpager.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            wait(16);
            a.getWindow().getDecorView().draw(screen);
        }
    }

    /** The background colour of the page the pager shows. */
    static int shownColour(ScreenCheckActivity a) {
        ViewGroup pager = a.mViewpager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return ((ColorDrawable) pager.getChildAt(i).getBackground()).getColor();
            }
        }
        return 0;
    }

    /** A circle opens the pager at its colour, the guide shows, the bar slides away and a tap brings it back. */
    @Test
    public void circleOpensColourPagerAndTapTogglesBar() {
        ScreenCheckActivity a = open(R.id.circle_red);
        assertEquals(View.GONE, a.colorListGroup.getVisibility());
        assertEquals(View.VISIBLE, a.mViewpager.getVisibility());
        assertEquals(501, a.mViewpager.getCurrentItem());
        assertEquals(a.getResources().getColor(R.color.colorRed), shownColour(a));
        assertEquals(View.VISIBLE, a.indicatorGroup.getVisibility());
        assertTrue(a.titleParent.getHeight() > 0);
        assertEquals(-a.titleParent.getHeight(), a.titleParent.getTranslationY(), 0.01f);

        swipe(a, 100, 110);
        assertEquals(0f, a.titleParent.getTranslationY(), 0.01f);
        assertEquals(View.GONE, a.indicatorGroup.getVisibility());
    }

    /** Rules: the guide comes on the first visit only; a swipe back from white wraps to black and leaves the bar hidden. */
    @Test
    public void guideOnceAndSwipeWrapsKeepingBarHidden() {
        open(R.id.circle_white);
        ScreenCheckActivity a = open(R.id.circle_white);
        assertEquals(View.GONE, a.indicatorGroup.getVisibility());
        swipe(a, 50, 110, 170, 230);
        assertEquals(499, a.mViewpager.getCurrentItem());
        assertEquals(a.getResources().getColor(R.color.colorBlack), shownColour(a));
        assertEquals(-a.titleParent.getHeight(), a.titleParent.getTranslationY(), 0.01f);
    }
}
