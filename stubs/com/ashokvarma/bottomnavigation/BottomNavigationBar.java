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
 * fields and methods that MainActivity uses.
 */
public class BottomNavigationBar extends FrameLayout {
    /** 1 and 3 fixed tabs, 2 and 4 shifting tabs. */
    public int mode;
    /** 1: plain backgroundColor. */
    public int backgroundStyle;
    /** The items, one per tab. */
    public final ArrayList<BottomNavigationItem> items = new ArrayList<>();
    /** The tabs built from the items, in position order. */
    public final ArrayList<BottomNavigationTab> tabs = new ArrayList<>();
    /** -1 for none. */
    public int selectedPosition = -1;
    public int firstSelectedPosition;
    public OnTabSelectedListener tabSelectedListener;
    public int backgroundColor = Color.WHITE;
    public FrameLayout overlay;
    public FrameLayout background;
    public LinearLayout tabContainer;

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
        background = new FrameLayout(context);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new FrameLayout(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabContainer = new LinearLayout(context);
        tabContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the tab up from its item, hiding the title when noTitle is set, and adds it at the next
     * position. A tap on it selects it and tells the listener.
     */
    public void setUpTab(boolean noTitle, final BottomNavigationTab tab, BottomNavigationItem item, int inactiveWidth, int activeWidth) {
        tab.position = tabs.size();
        tab.item = item;
        tab.inactiveWidth = inactiveWidth;
        tab.activeWidth = activeWidth;
        tab.title.setText(item.title);
        tab.title.setVisibility(noTitle ? GONE : VISIBLE);
        tab.setOnClickListener(v -> selectTab(tab.position, false, true, false));
        tab.select(false);
        tabs.add(tab);
        tabContainer.addView(tab);
    }

    /**
     * Selects the tab at position and updates every tab's look. With callListener, a new position
     * is reported as unselected (old, if any) and selected (new); the same position is reported as
     * reselected unless forced, which reports it as selected. Nothing animates here, so firstTab
     * changes nothing.
     */
    public void selectTab(int position, boolean firstTab, boolean callListener, boolean forced) {
        int old = selectedPosition;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).select(i == position);
        }
        selectedPosition = position;
        if (callListener && tabSelectedListener != null) {
            if (old == position && !forced) {
                tabSelectedListener.onTabReselected(position);
            } else {
                if (old != position && old >= 0) {
                    tabSelectedListener.onTabUnselected(old);
                }
                tabSelectedListener.onTabSelected(position);
            }
        }
    }
}
