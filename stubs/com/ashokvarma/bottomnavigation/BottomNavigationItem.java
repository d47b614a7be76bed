package com.ashokvarma.bottomnavigation;

/*
 * Stand-in for the bottom-navigation library's BottomNavigationItem (not served in this form by any
 * registry): what one tab shows.
 */
public class BottomNavigationItem {
    /** Icon resource, shown when selected. */
    public int a;
    /** Icon resource shown when not selected, used when c is set. */
    public int b;
    /** Whether b is used for the unselected look. */
    public boolean c;
    /** Title. */
    public String d;
    /** Active colour resource. */
    public int e;
    /** Inactive colour resource. */
    public int f;

    public BottomNavigationItem(int icon, String title) {
        a = icon;
        d = title;
    }
}
