package com.ashokvarma.bottomnavigation;

import android.content.Context;

/*
 * Stand-in for the bottom-navigation library's FixedBottomNavigationTab (not served in this form by
 * any registry): a tab whose active and inactive widths are the same.
 */
public class FixedBottomNavigationTab extends BottomNavigationTab {
    public FixedBottomNavigationTab(Context context) {
        super(context);
    }
}
