package com.ashokvarma.bottomnavigation;

import android.content.Context;

/*
 * Stand-in for the bottom-navigation library's ShiftingBottomNavigationTab (not served in this form
 * by any registry): a tab that widens when selected.
 */
public class ShiftingBottomNavigationTab extends BottomNavigationTab {
    public ShiftingBottomNavigationTab(Context context) {
        super(context);
    }
}
