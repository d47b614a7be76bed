/*
 * Lets the user set the window brightness by dragging vertically anywhere on the screen. A gesture
 * detector turns drags and flings into steps for adjustBrightness, which clamps the result,
 * applies it to the window and shows it as a percentage. A single tap slides the title bar away or
 * back, and the first touch fades out a guide image. The starting brightness comes from the saved
 * preference, and on stop the shown percentage is written back there.
 */
package com.elrodor.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import base.BaseActivity;
import base.GuideFadeOutListener;
import base.TitleHideListener;
import base.TitleShowListener;

import app.helper.Prefs;

import com.elrodor.R;

public class SimpleScreenBrightnessActivity extends BaseActivity {
    @BindView(R.id.title_back)
    public ImageButton titleBack;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.brightness_value)
    public TextView brightnessValue;
    @BindView(R.id.guide_image)
    public ImageView guideImage;
    @BindView(R.id.title_parent)
    public ConstraintLayout titleParent;

    //手势侦测器
    public GestureDetector gestureDetector;
    /**
     * Set on the first touch, so the guide fade runs only once for each activity instance.
     */
    public boolean guideShown = false;
    /**
     * Only read in this class to choose between showing and hiding the title; the title animation
     * listeners are given this activity.
     */
    public boolean barShown = false;
    /**
     * Starts true, so the first tap already animates the title.
     */
    public boolean toggleEnabled = true;

    public GestureListener gestureListener = new GestureListener();
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float deltaY = e2.getY() - e1.getY();
            if (deltaY > 5) {
                // A step of 5 on the 0-255 scale is about 0.02 of window brightness per callback.
                adjustBrightness(-5);
            } else if (deltaY < -5) {
                adjustBrightness(5);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e("@@", "onFling...");
            if (e1 == null || e2 == null) {
                return false;
            }
            float deltaY = e2.getY() - e1.getY();
            if (deltaY > 5) {
                // A downward fling drops by 210/255, about 0.82: from full brightness (1.0) it
                // lands near 0.18, and from lower values it hits the 0.1 floor.
                adjustBrightness(-60 * 3.5f);
            } else if (deltaY < -5) {
                adjustBrightness(60 * 3.5f);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (toggleEnabled) {
                if (barShown) {
                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(titleParent, "translationY",
                            - titleParent.getHeight(), 0f);
                            showAnimator.setDuration(500);
                            showAnimator.setRepeatCount(0);
                            showAnimator.addListener(new TitleShowListener(SimpleScreenBrightnessActivity.this));
                            showAnimator.start();
                } else {
                    ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(titleParent, "translationY",
                            0f, -titleParent.getHeight());
                    hideAnimator.setDuration(500);
                    hideAnimator.setRepeatCount(0);
                    hideAnimator.addListener(new TitleHideListener(SimpleScreenBrightnessActivity.this));
                    hideAnimator.start();
                }
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            if (!guideShown) {
                guideShown = true;
                ObjectAnimator guideHideAnimator = ObjectAnimator.ofFloat(guideImage, "alpha", 1.0f, 0f);
                guideHideAnimator.setRepeatCount(0);
                guideHideAnimator.setDuration(1000).start();
                guideHideAnimator.addListener(new GuideFadeOutListener(SimpleScreenBrightnessActivity.this));
            }
            return super.onDown(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_screen_brightness);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Keep the title below the translucent status bar
        Context baseContext = getBaseContext();
        // getIdentifier returns 0 when no such dimension exists, and then no top padding is added.
        int statusBarHeightId = baseContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        titleParent.setPadding(0,
                statusBarHeightId > 0 ? baseContext.getResources().getDimensionPixelSize(statusBarHeightId) : 0, 0,
                0);
        titleText.setText(getResources().getString(R.string.string_simple_adjust_brightness));
        // A value that fails to parse is only logged, and the window keeps its current brightness.
        String screenBrightness = Prefs.getBrightness(this);
        try {
            float f = Float.parseFloat(screenBrightness);
            WindowManager.LayoutParams changeLP = getWindow().getAttributes();
            changeLP.screenBrightness = f;
            getWindow().setAttributes(changeLP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The detector sees only the events passed to it by onTouchEvent, so drags that a child
        // view consumes never change the brightness.
        gestureDetector = new GestureDetector(this, gestureListener);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Example: at 0.5, a step of 5 gives 0.5 + 5/255 ≈ 0.5196, shown as 52%. If the window still
     * has the platform default of -1 (no override), a step of 5 or 210 gives a value below 0.1, so
     * the floor raises it to 0.1.
     */
    public final void adjustBrightness(float difference) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The step is given on a 0-255 scale
        lp.screenBrightness = lp.screenBrightness + (difference / 255);

        // Clamped to 0.1..1, so these gestures never dim the screen below 10%.
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = 0.1f;
        }

        getWindow().setAttributes(lp);

        // Rounded up, so 0.5196 shows as 52% and 1.0 as 100%.
        float percent = lp.screenBrightness * 100.0f;
        brightnessValue.setText((int) Math.ceil(percent) + "%");
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Falls back to the previously saved value when the label has no percent sign, for example
        // before any adjustment, or when its number fails to parse.
        String brightnessTemp = Prefs.getBrightness(this);
        String brightnessStr = brightnessValue.getText().toString();
        if (brightnessStr.contains("%")) {
            try {
                int endIndex = brightnessStr.indexOf("%");
                int brightnessPercent = Integer.parseInt(brightnessStr.substring(0, endIndex));
                // For example, "52%" becomes 52 * 0.01f, about 0.52, stored as text; the
                // rounded-up percentage, not the exact window value, is what gets saved.
                brightnessTemp = brightnessPercent * 0.01f + "";
            } catch (Exception ignore) {
            }
        }
        Prefs.setBrightness(this, brightnessTemp);
    }
}
