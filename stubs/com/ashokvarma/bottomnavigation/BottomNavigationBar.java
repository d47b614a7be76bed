package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/*
 * Stand-in for the bottom-navigation library's BottomNavigationBar (not served in this form by any
 * registry): a FrameLayout with a background view, an overlay and a row of tabs, driven through the
 * short field and method names that MainActivity uses.
 */
public class BottomNavigationBar extends FrameLayout {
    /** Mode: 1 and 3 fixed tabs, 2 and 4 shifting tabs. */
    public int a;
    /** Background style: 1 plain colour k. */
    public int b;
    /** The items, one per tab. */
    public final ArrayList<BottomNavigationItem> d = new ArrayList<>();
    /** The tabs built from the items, in position order. */
    public final ArrayList<BottomNavigationTab> e = new ArrayList<>();
    /** The selected position, -1 for none. */
    public int f = -1;
    /** The position selected first. */
    public int g;
    public OnTabSelectedListener h;
    /** Background colour. */
    public int k = Color.WHITE;
    /** Overlay view. */
    public FrameLayout l;
    /** Background view. */
    public FrameLayout m;
    /** Tab container. */
    public LinearLayout n;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * The bar's own views are added here, so children declared in XML come after them.
     */
    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new FrameLayout(context);
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        l = new FrameLayout(context);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        n = new LinearLayout(context);
        n.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the tab up from its item, hiding the title when noTitle is set, and adds it at the next
     * position. A tap on it selects it and tells the listener.
     */
    public void c(boolean noTitle, final BottomNavigationTab tab, BottomNavigationItem item, int inactiveWidth, int activeWidth) {
        tab.position = e.size();
        tab.item = item;
        tab.inactiveWidth = inactiveWidth;
        tab.activeWidth = activeWidth;
        tab.title.setText(item.d);
        tab.title.setVisibility(noTitle ? GONE : VISIBLE);
        tab.setOnClickListener(v -> a(tab.position, false, true, false));
        tab.select(false);
        e.add(tab);
        n.addView(tab);
    }

    /**
     * Selects the tab at position and updates every tab's look. With callListener, a new position
     * is reported as unselected (old, if any) and selected (new); the same position is reported as
     * reselected unless forced, which reports it as selected. Nothing animates here, so firstTab
     * changes nothing.
     */
    public void a(int position, boolean firstTab, boolean callListener, boolean forced) {
        int old = f;
        for (int i = 0; i < e.size(); i++) {
            e.get(i).select(i == position);
        }
        f = position;
        if (callListener && h != null) {
            if (old == position && !forced) {
                h.onTabReselected(position);
            } else {
                if (old != position && old >= 0) {
                    h.onTabUnselected(old);
                }
                h.onTabSelected(position);
            }
        }
    }
}
