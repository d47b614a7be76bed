/*
 * Hosts four fragments behind a bottom navigation bar, adding each once and switching between them
 * by hiding and showing. onCreate fills the bar with four items and builds its tabs inline,
 * resolving mode and background style, sizing fixed or shifting tabs from the screen width and
 * selecting the first tab. It then reuses the fragments restored under tags "0" to "3" after a
 * recreation, or creates fresh ones, and shows a feedback dialog. Tab selection sets currentIndex,
 * which is saved in the instance state, and touches reach registered listeners only while index 1
 * is shown.
 */
package com.elrodor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.FixedBottomNavigationTab;
import com.ashokvarma.bottomnavigation.ShiftingBottomNavigationTab;
import com.elrodor.R;
import com.elrodor.ui.fragment.FlashLightFragment;
import com.elrodor.ui.fragment.MoreFragment;
import com.elrodor.ui.fragment.ScreenLightFragment;
import com.elrodor.ui.fragment.ToolFragment;

import dialog.FeedbackDialog;
import dialog.MarketRatingListener;

import java.util.ArrayList;

import base.BaseActivity;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Tab shown on a fresh start and the fallback whenever a restored index is out of range.
     */
    public static final int defaultTab = 0;
    public BottomNavigationBar bottomNavigationBar;
    public FragmentManager fragmentManager;
    /**
     * A placeholder until showCurrentFragment first replaces it with the shown fragment.
     */
    public Fragment currentFragment = new Fragment();
    /**
     * Position shared by the bar, the fragments list and the fragment tags; 0 to 3 with four
     * fragments.
     */
    public int currentIndex = 0;

    /**
     * Order must match the bar items: flashlight, screen light, tool and more at 0 to 3, with each
     * fragment tagged by its index as a string.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Callback for raw touch events seen by the activity.
     */
    public interface TouchEventListener {
        void onTouch(MotionEvent event);
    }
    /**
     * Listeners fed by dispatchTouchEvent; null entries are skipped.
     */
    public final ArrayList<TouchEventListener> touchListeners = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        bottomNavigationBar = findViewById(R.id.bottomNavigationBar);
        BottomNavigationBar bar = bottomNavigationBar;

        // fixed mode, default background style
        bar.mode = 1;
        bar.backgroundStyle = 0;
        // Each item gets an active icon, an inactive icon and two color resource ids; the order
        // they are added fixes the tab positions.
        BottomNavigationItem flashLightItem = new BottomNavigationItem(R.mipmap.ic_menu_flashlight, getString(R.string.menu_flashlight));
        flashLightItem.inactiveIconResource = R.mipmap.ic_menu_flashlight_normal;
        flashLightItem.inactiveIconAvailable = true;
        flashLightItem.activeColor = R.color.green_500;
        flashLightItem.inactiveColor = R.color.green_500_a30;
        bar.items.add(flashLightItem);
        BottomNavigationItem screenLightItem = new BottomNavigationItem(R.mipmap.ic_menu_screen, getString(R.string.menu_screenlight));
        screenLightItem.inactiveIconResource = R.mipmap.ic_menu_screen_normal;
        screenLightItem.inactiveIconAvailable = true;
        screenLightItem.activeColor = R.color.green_500;
        screenLightItem.inactiveColor = R.color.green_500_a30;
        bar.items.add(screenLightItem);
        BottomNavigationItem toolItem = new BottomNavigationItem(R.mipmap.ic_menu_tool, getString(R.string.menu_tool));
        toolItem.inactiveIconResource = R.mipmap.ic_menu_tool_normal;
        toolItem.inactiveIconAvailable = true;
        toolItem.activeColor = R.color.green_500;
        toolItem.inactiveColor = R.color.green_500_a30;
        bar.items.add(toolItem);
        BottomNavigationItem moreItem = new BottomNavigationItem(R.mipmap.ic_menu_more, getString(R.string.menu_more));
        moreItem.inactiveIconResource = R.mipmap.ic_menu_more_normal;
        moreItem.inactiveIconAvailable = true;
        moreItem.activeColor = R.color.green_500;
        moreItem.inactiveColor = R.color.green_500_a30;
        bar.items.add(moreItem);
        // Selection starts at defaultTab; a selectedPosition of -1 marks no tab as selected before
        // the tabs exist.
        bar.firstSelectedPosition = defaultTab;
        bar.selectedPosition = -1;
        // Drops tabs from any earlier build before new ones are created from the items.
        bar.tabs.clear();
        // Tabs are built from the items in bar.items. With no items, no tab is built or selected.
        if (!bar.items.isEmpty()) {
            bar.tabContainer.removeAllViews();
            // A mode of 0 is resolved from the item count: up to three items give 1, more give 2.
            // With 1 set above, this is skipped.
            if (bar.mode == 0) {
                if (bar.items.size() <= 3) {
                    bar.mode = 1;
                } else {
                    bar.mode = 2;
                }
            }
            // A backgroundStyle of 0 follows mode: 1 when mode is 1, otherwise 2. With the values
            // set above, backgroundStyle becomes 1, so the next branch runs.
            if (bar.backgroundStyle == 0) {
                if (bar.mode == 1) {
                    bar.backgroundStyle = 1;
                } else {
                    bar.backgroundStyle = 2;
                }
            }
            // Style 1 hides the overlay and paints the background flat with backgroundColor.
            if (bar.backgroundStyle == 1) {
                bar.overlay.setVisibility(View.GONE);
                bar.background.setBackgroundColor(bar.backgroundColor);
            }
            // Screen width in pixels from the default display drives all tab widths below.
            WindowManager windowManager = (WindowManager) bar.getContext().getSystemService(Context.WINDOW_SERVICE);
            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getSize(screenSize);
            int screenWidth = screenSize.x;
            int mode = bar.mode;
            // Modes 1 and 3 build fixed tabs, and 2 and 4 build shifting tabs. Any other value
            // builds none.
            if (mode != 1 && mode != 3) {
                if (mode == 2 || mode == 4) {
                    // shifting tabs: the selected tab is wider than the others
                    Context context = bar.getContext();
                    int itemCount = bar.items.size();
                    int minInactiveWidth = (int) context.getResources().getDimension(R.dimen.shifting_min_width_inactive);
                    int inactiveWidth = (int) context.getResources().getDimension(R.dimen.shifting_max_width_inactive);
                    double minWidth = minInactiveWidth;
                    double count = itemCount;
                    double halfSlots = 0.5 + count;
                    double maxWidth = inactiveWidth;
                    double threeQuarterSlots = count + 0.75;
                    double maxTotalWidth = maxWidth * threeQuarterSlots;
                    double width = screenWidth;
                    int activeWidth;
                    // With four items the slot counts are 4.5, 4.625 and 4.75. For example, with a
                    // minimum of 64, a maximum of 96 and a width of 400: 400 is neither below 64 ×
                    // 4.5 = 288 nor above 96 × 4.75 = 456, and it exceeds 64 × 4.625 = 296 and 64
                    // × 4.75 = 304. So inactive tabs get (int)(400 / 4.75) = 84 and the active one
                    // 84 × 1.75 = 147, and 3 × 84 + 147 = 399 fits the width.
                    if (!(width < minWidth * halfSlots)) {
                        if (width > maxTotalWidth) {
                            // Wide screens keep the maximum inactive width and make the active tab
                            // 1.75 times it; the leftover width is not spread over the tabs.
                            activeWidth = (int) (maxWidth * 1.75);
                        } else {
                            double fiveEighthSlots = count + 0.625;
                            double minTotalWidth = minWidth * threeQuarterSlots;
                            inactiveWidth = (int) (width / halfSlots);
                            activeWidth = (int) (inactiveWidth * 1.5);
                            if (width > minWidth * fiveEighthSlots) {
                                inactiveWidth = (int) (width / fiveEighthSlots);
                                activeWidth = (int) (inactiveWidth * 1.625);
                                if (width > minTotalWidth) {
                                    inactiveWidth = (int) (width / threeQuarterSlots);
                                    activeWidth = (int) (inactiveWidth * 1.75);
                                }
                            }
                        }
                    } else {
                        // Narrow screens split the width into count + 0.5 slots, with the active
                        // tab taking 1.5 of them.
                        inactiveWidth = (int) (width / halfSlots);
                        activeWidth = (int) (inactiveWidth * 1.5);
                    }
                    for (BottomNavigationItem item : bar.items) {
                        ShiftingBottomNavigationTab tab = new ShiftingBottomNavigationTab(bar.getContext());
                        bar.setUpTab(bar.mode == 4, tab, item, inactiveWidth, activeWidth);
                    }
                }
            } else {
                // fixed tabs: equal widths, capped at the maximum width
                Context context = bar.getContext();
                int itemCount = bar.items.size();
                context.getResources().getDimension(R.dimen.fixed_min_width);
                int maxWidth = (int) context.getResources().getDimension(R.dimen.fixed_max_width);
                // itemCount cannot be zero here because of the isEmpty check. For example, 1080
                // pixels over four items gives 270, which is then capped at fixed_max_width.
                int tabWidth = screenWidth / itemCount;
                tabWidth = tabWidth <= maxWidth ? tabWidth : maxWidth;
                for (BottomNavigationItem item : bar.items) {
                    FixedBottomNavigationTab tab = new FixedBottomNavigationTab(bar.getContext());
                    // Fixed tabs use the same width whether active or not.
                    bar.setUpTab(bar.mode == 3, tab, item, tabWidth, tabWidth);
                }
            }
            // Selects tab firstSelectedPosition if that many tabs were built, otherwise the first one.
            int tabCount = bar.tabs.size();
            int firstSelected = bar.firstSelectedPosition;
            // firstSelectedPosition is 0 here, so with four tabs the first tab is selected.
            if (tabCount > firstSelected) {
                bar.selectTab(firstSelected, true, false, false);
            } else if (!bar.tabs.isEmpty()) {
                bar.selectTab(0, true, false, false);
            }
        }

        // Puts the shadow drawable behind the bar's tab_bottom frame.
        FrameLayout frameLayout = bottomNavigationBar.findViewById(R.id.tab_bottom);
        frameLayout.setBackgroundResource(R.drawable.shadow);
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager already holds the fragments added earlier under tags
        // "0" to "3", and reusing them keeps a second copy from being added. A tag that was never
        // added, because that tab was never opened, gets a new fragment here.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", defaultTab);
            // Empties the list before refilling it in tab order.
            fragments.removeAll(fragments);
            Fragment flashLightFragment = fragmentManager.findFragmentByTag("0");
            Fragment screenLightFragment = fragmentManager.findFragmentByTag("1");
            Fragment toolFragment = fragmentManager.findFragmentByTag("2");
            Fragment moreFragment = fragmentManager.findFragmentByTag("3");
            if (flashLightFragment == null) {
                flashLightFragment = new FlashLightFragment();
            }
            if (screenLightFragment == null) {
                screenLightFragment = new ScreenLightFragment();
            }
            if (toolFragment == null) {
                toolFragment = new ToolFragment();
            }
            if (moreFragment == null) {
                moreFragment = new MoreFragment();
            }
            fragments.add(flashLightFragment);
            fragments.add(screenLightFragment);
            fragments.add(toolFragment);
            fragments.add(moreFragment);
            // Any exception from showing the fragments or selecting the tab is printed and
            // ignored, leaving the screen as restored.
            try {
                showOnlyCurrentFragment();
                bottomNavigationBar.selectTab(currentIndex, false, true, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A fresh start creates all four fragments, but showCurrentFragment adds only the one
            // at currentIndex 0; the others are added the first time their tab is selected.
            fragments.add(new FlashLightFragment());
            fragments.add(new ScreenLightFragment());
            fragments.add(new ToolFragment());
            fragments.add(new MoreFragment());
            showCurrentFragment();
        }
        // Attached only now, so the selectTab calls above do not reach onTabSelected through this
        // listener.
        bottomNavigationBar.tabSelectedListener = this;
        // show() is called on every onCreate, including after a recreation.
        final FeedbackDialog.DialogBuilder builder = new FeedbackDialog.DialogBuilder(this);
        builder.session = 1;
        builder.threshold = 5.0F;
        builder.accentColor = R.color.dialog_accent;
        builder.minLaunches = 3;
        builder.starCount = 5;
        builder.minRating = 1;
        builder.cancelable = false;
        builder.title = getResources().getString(R.string.dialog_title_feedback);
        builder.message = getResources().getString(R.string.dialog_content_feedback);
        builder.listener = new MarketRatingListener(this, 1);
        builder.build().show();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every non-null listener gets each touch before normal dispatch, but only while tab 1 is
        // current; on other tabs they see nothing.
        for (TouchEventListener l : touchListeners) {
            if (l != null && currentIndex == 1) {
                l.onTouch(ev);
            }
        }
        // An exception from normal dispatch is swallowed and the touch is reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows the fragment at currentIndex and hides all others in one transaction. It adds nothing,
     * and currentIndex must be a valid index or get throws, which is why both callers wrap it in
     * try.
     */
    public final void showOnlyCurrentFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentIndex) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
        currentFragment = fragments.get(currentIndex);
    }

    /**
     * Switches the shown fragment to currentIndex, adding it under its index tag the first time.
     */
    public final void showCurrentFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // An index past the list, such as 4 with four fragments, falls back to tab 0 and reloads
        // the list from the manager's tags; a tag that is not found puts null in the list.
        if (fragments == null || currentIndex >= fragments.size()) {
            currentIndex = defaultTab;
            fragments.removeAll(fragments);
            fragments.add(fragmentManager.findFragmentByTag("0"));
            fragments.add(fragmentManager.findFragmentByTag("1"));
            fragments.add(fragmentManager.findFragmentByTag("2"));
            fragments.add(fragmentManager.findFragmentByTag("3"));
            try {
                showOnlyCurrentFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!fragments.get(currentIndex).isAdded() && fragmentManager.findFragmentByTag(currentIndex + "") == null) {
            ft.hide(currentFragment);
            ft.add(R.id.drawerlayout, fragments.get(currentIndex), currentIndex + "");
            ft.show(fragments.get(currentIndex));
        } else {
            // Already added, so only hide and show change and the fragment keeps its state.
            ft.hide(currentFragment).show(fragments.get(currentIndex));
        }
        // Set before commit, which schedules the transaction to run later; currentFragment is what
        // the next switch hides.
        currentFragment = fragments.get(currentIndex);
        ft.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of OK for request 1002 restarts this activity by finishing it and starting its
        // own intent again with a slide transition.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            final Intent intent = getIntent();
            finish();
            startActivity(intent);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Read back in onCreate under the same key, with defaultTab as the default.
        bundle.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onTabSelected(int position) {
        // The bar's position is used directly as the fragments index.
        currentIndex = position;
        showCurrentFragment();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(int position) {
    }
}
