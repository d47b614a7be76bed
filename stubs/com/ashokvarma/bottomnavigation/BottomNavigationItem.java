package com.ashokvarma.bottomnavigation;

/*
 * Stand-in for the bottom-navigation library's BottomNavigationItem (not served in this form by any
 * registry): what one tab shows.
 */
public class BottomNavigationItem {
    /** Shown when selected. */
    public int iconResource;
    /** Shown when not selected, if inactiveIconAvailable is set. */
    public int inactiveIconResource;
    public boolean inactiveIconAvailable;
    public String title;
    /** Colour resources. */
    public int activeColor;
    public int inactiveColor;

    public BottomNavigationItem(int icon, String title) {
        iconResource = icon;
        this.title = title;
    }
}
