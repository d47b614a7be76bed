package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/*
 * Stand-in for the bottom-navigation library's common tab type (not served in this form by any
 * registry): an icon over a title, set up by BottomNavigationBar.setUpTab.
 */
public abstract class BottomNavigationTab extends LinearLayout {
    int position;
    BottomNavigationItem item;
    int inactiveWidth;
    int activeWidth;
    final ImageView icon;
    final TextView title;

    public BottomNavigationTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        icon = new ImageView(context);
        addView(icon);
        title = new TextView(context);
        title.setTextSize(12);
        addView(title);
    }

    /**
     * Selected: the icon, active colour and width. Otherwise: the inactive icon when it is available
     * (else the icon tinted inactive), inactive colour and width.
     */
    void select(boolean selected) {
        int colour = ContextCompat.getColor(getContext(), selected ? item.activeColor : item.inactiveColor);
        if (item.inactiveIconAvailable) {
            icon.setImageResource(selected ? item.iconResource : item.inactiveIconResource);
        } else {
            icon.setImageResource(item.iconResource);
            icon.setColorFilter(colour);
        }
        title.setTextColor(colour);
        setLayoutParams(new LinearLayout.LayoutParams(selected ? activeWidth : inactiveWidth, LayoutParams.WRAP_CONTENT));
    }
}
