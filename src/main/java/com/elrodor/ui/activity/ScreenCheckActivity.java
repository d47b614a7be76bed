/*
 * Runs a full-screen color test. It starts with a row of color circles, and tapping one swaps the
 * row for a pager of solid white, red, green, blue and black pages, opened at that color. The
 * pager reuses the same five page views for a near-endless range of positions by taking each
 * position modulo five, so swiping wraps around. Once a page opens, the title bar slides away.
 * After that, a tap that barely moves slides it back or away again, and barShown and toggleEnabled
 * carry its state between animations. The window brightness comes from the saved preference.
 */
package com.elrodor.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import base.BaseActivity;
import base.ScreenCheckTitleShowListener;

import app.helper.Prefs;

import com.elrodor.R;

public class ScreenCheckActivity extends BaseActivity {

    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.circle_white)
    public ImageView circleWhite;
    @BindView(R.id.circle_red)
    public ImageView circleRed;
    @BindView(R.id.circle_green)
    public ImageView circleGreen;
    @BindView(R.id.circle_blue)
    public ImageView circleBlue;
    @BindView(R.id.circle_black)
    public ImageView circleBlack;
    @BindView(R.id.color_list_group)
    public Group colorListGroup;
    @BindView(R.id.m_viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.title_parent)
    public ConstraintLayout titleParent;
    @BindView(R.id.indicator_group)
    public Group indicatorGroup;
    @BindView(R.id.left_guide_text)
    public TextView leftGuideText;
    @BindView(R.id.right_guide_text)
    public TextView rightGuideText;
    @BindView(R.id.left_guide_image)
    public AppCompatImageView leftGuideImage;
    @BindView(R.id.right_guide_image)
    public AppCompatImageView rightGuideImage;

    /**
     * The five solid-color pages in the order white, red, green, blue, black. onViewClicked's
     * indices 0 to 4 and the adapter's modulo lookups depend on this order, and the 500 offset in
     * showPage lines up only because 500 is a multiple of this list's size.
     */
    public ArrayList<View> pageViews = new ArrayList();

    /**
     * True once the hide animation has finished, which makes the next tap run the show animation
     * instead of hiding again.
     */
    public boolean barShown = false;

    /**
     * Blocks tap toggling while the title is moving. It is cleared when a hide starts and set when
     * it ends, and it stays false until the first hide completes, so earlier taps do nothing.
     */
    public boolean toggleEnabled = false;

    /**
     * X of the last ACTION_DOWN on the pager, compared with the ACTION_UP X to tell a tap from a
     * swipe; it is -1 before any touch.
     */
    public float touchDownX = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_check);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Keep the title below the translucent status bar
        Context baseContext = getBaseContext();
        // getIdentifier returns 0 when the platform has no such dimension, and then the title gets
        // no top padding.
        int statusBarHeightId = baseContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        titleParent.setPadding(0,
                statusBarHeightId > 0 ? baseContext.getResources().getDimensionPixelSize(statusBarHeightId) : 0, 0,
                0);
        titleText.setText(getResources().getString(R.string.string_screen_check));

        // A saved value that fails to parse, such as null or non-numeric text, is only logged, and
        // the window keeps its current brightness.
        String screenBrightness = Prefs.getBrightness(this);
        try {
            float f = Float.parseFloat(screenBrightness);
            WindowManager.LayoutParams changeLP = getWindow().getAttributes();
            changeLP.screenBrightness = f;
            getWindow().setAttributes(changeLP);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The screen starts on the color list; the pager and the swipe hint stay hidden until a
        // color is picked.
        colorListGroup.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.GONE);
        indicatorGroup.setVisibility(View.GONE);

        // Each page is a plain full-size FrameLayout filled with one color, and the same instance
        // is handed out for every position that maps to it.
        FrameLayout whiteLayout = new FrameLayout(this);
        whiteLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        whiteLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        pageViews.add(whiteLayout);

        FrameLayout redLayout = new FrameLayout(this);
        redLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        redLayout.setBackgroundColor(getResources().getColor(R.color.colorRed));
        pageViews.add(redLayout);

        FrameLayout greenLayout = new FrameLayout(this);
        greenLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        greenLayout.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        pageViews.add(greenLayout);

        FrameLayout blueLayout = new FrameLayout(this);
        blueLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blueLayout.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        pageViews.add(blueLayout);

        FrameLayout blackLayout = new FrameLayout(this);
        blackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        blackLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
        pageViews.add(blackLayout);


        ColorPagerAdapter colorPagerAdapter = new ColorPagerAdapter();
        mViewpager.setAdapter(colorPagerAdapter);
        barShown = false;
    }

    /**
     * Switches from the color list to the pager at the chosen color, installs the tap-versus-swipe
     * listener, then starts hiding the title.
     */
    public final void showPage(int pageIndex) {
        colorListGroup.setVisibility(View.GONE);
        mViewpager.setVisibility(View.VISIBLE);
        // Starting at 500 plus the index leaves room to swipe backward. Since 500 is divisible by
        // five, index 1 gives position 501, which the adapter maps to 501 % 5 = 1, the red page.
        mViewpager.setCurrentItem(pageIndex + 500);

        // The flag defaults to true and is stored as false at once, so the hint shows only on the
        // first call ever, and later opens, even in new sessions, skip it.
        boolean isFirst = Prefs.getBoolean(this, "first_guide", true);
        if (isFirst) {
            indicatorGroup.setVisibility(View.VISIBLE);
            Prefs.putBoolean(this, "first_guide", false);
        }
        mViewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any touch on the pager dismisses the hint.
                        if (indicatorGroup.getVisibility() != View.GONE) {
                            indicatorGroup.setVisibility(View.GONE);
                        }
                        touchDownX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:

                        float touchUpX = motionEvent.getX();
                        float absMoveX = Math.abs(touchUpX - touchDownX);
                        // A tap (not a swipe) toggles the title bar
                        if (absMoveX < 50) {
                            // Example: down at x=100 and up at x=130 moves 30 px, under the 50 px
                            // limit, so it counts as a tap; an up at x=200 is a swipe and leaves
                            // the title alone.
                            if (toggleEnabled) {
                                if (barShown) {
                                    // This branch slides the title from one height above back to 0
                                    // without touching barShown or toggleEnabled itself; the
                                    // ScreenCheckTitleShowListener it attaches is given this
                                    // activity.
                                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(titleParent, "translationY",
                                            -titleParent.getHeight(), 0f);
                                    showAnimator.setDuration(500);
                                    showAnimator.addListener(new ScreenCheckTitleShowListener(ScreenCheckActivity.this));
                                    showAnimator.start();
                                } else {
                                    hideTitleBar();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the ViewPager still receive the same events, so swiping
                // keeps working.
                return false;
            }
        });
        // The title starts hiding as soon as a page opens, and taps are ignored until this
        // animation ends.
        hideTitleBar();
    }

    /**
     * Slides the title up by its own height over 500 ms. The height is read at call time, so a
     * title with height 0 would not move.
     */
    public final void hideTitleBar() {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(titleParent, "translationY", 0f,
                -titleParent.getHeight());
        hideAnimator.setDuration(500);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                toggleEnabled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Marks the title as out of view and lets the next tap bring it back.
                barShown = true;
                toggleEnabled = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        hideAnimator.start();
    }

    /**
     * Back closes the screen; each circle opens the pager at its index in pageViews.
     */
    @OnClick({R.id.title_back, R.id.circle_white, R.id.circle_red, R.id.circle_green, R.id.circle_blue, R.id.circle_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.circle_white:
                showPage(0);
                break;
            case R.id.circle_red:
                showPage(1);
                break;
            case R.id.circle_green:
                showPage(2);
                break;
            case R.id.circle_blue:
                showPage(3);
                break;
            case R.id.circle_black:
                showPage(4);
                break;
            default:
        }
    }

    /**
     * Adapter over pageViews in which every position resolves to a page by position modulo the
     * list size.
     */
    public final class ColorPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount() {
            // A near-endless count lets swiping go forward almost without limit, and the start
            // near 500 gives room backward.
            return Integer.MAX_VALUE;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the shared view for this position's color. Positions five apart share one
            // view, so this depends on ViewPager keeping fewer than five pages attached at once.
            container.removeView(pageViews.get(position % pageViews.size()));
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the shared view for this color and returns that same view as the page key,
            // which isViewFromObject matches by identity.
            container.addView(pageViews.get(position % pageViews.size()));
            return pageViews.get(position % pageViews.size());
        }
    }
}
