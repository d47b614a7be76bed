/*
 * Turns the hosting activity's window into an adjustable light: vertical swipes anywhere change
 * the window's screenBrightness and show it as a percentage. The level is restored from and saved
 * to Prefs as a string. Touches arrive through MainActivity's touchListeners list, which this
 * fragment joins in onCreateView and leaves in onDestroyView, and are fed to a GestureDetector
 * whose listener does the work. The first touch fades out a guide image, a fling makes
 * hideValueHandler hide the percentage a second later, and any new touch shows it again.
 */
package com.elrodor.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrodor.R;
import com.elrodor.ui.activity.MainActivity;

import app.helper.Prefs;

import base.BaseFragment;
import base.GuideFadeListener;

public class ScreenLightFragment extends BaseFragment {


    @BindView(R.id.light_canvas)
    public FrameLayout lightCanvas;
    @BindView(R.id.brightness_value)
    public TextView brightnessValue;
    @BindView(R.id.guide_image)
    public ImageView guideImage;

    /**
     * Set on the first down event, so the guide fade animation starts at most once per fragment
     * instance.
     */
    public boolean guideFaded = false;

    public GestureDetector gestureDetector;

    @Override
    @Nullable
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_screen_light, container, false);
        ButterKnife.bind(this, rootView);

        // Prefs holds the level as a fraction string such as "0.57". If it cannot be parsed, the
        // exception is printed and the window keeps its current brightness.
        String brightness = Prefs.getBrightness(getActivity());
        try {
            float bright = Float.parseFloat(brightness);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.screenBrightness = bright;
            getActivity().getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gestureDetector = new GestureDetector(getActivity(), gestureListener);
        ((MainActivity) getActivity()).touchListeners.add(touchListener);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).touchListeners.remove(touchListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The stored value is the fallback: it is kept when the label holds no '%' or its number
        // does not parse.
        String brightness = Prefs.getBrightness(getActivity());
        String bt = brightnessValue.getText().toString();
        if (bt.contains("%")) {
            try {
                // Converts the label back to a fraction, the scale that onCreateView reads. For
                // example, "57%" gives 57 * 0.01f, about 0.57.
                brightness = "" + Integer.parseInt(bt.substring(0, bt.indexOf("%"))) * 0.01f;
            } catch (Exception e) {
            }
        }
        Prefs.setBrightness(getActivity(), brightness);
    }


    @SuppressLint("HandlerLeak")
    public Handler hideValueHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message code 1 hides the label, and onFling is the one place that sends it.
            if (msg.what == 1) {
                brightnessValue.setVisibility(View.INVISIBLE);
            }
        }
    };

    public MainActivity.TouchEventListener touchListener = new MainActivity.TouchEventListener() {
        @Override
        public void onTouch(MotionEvent e) {
            gestureDetector.onTouchEvent(e);
        }
    };

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            if (!guideFaded) {
                guideFaded = true;
                ObjectAnimator oa = ObjectAnimator.ofFloat(guideImage, "alpha", 1.0f, 0f);
                oa.setRepeatCount(0);
                oa.setDuration(1000);
                oa.start();
                oa.addListener(new GuideFadeListener(ScreenLightFragment.this));
            }
            // Each new touch brings back a label that an earlier delayed message hid.
            if (brightnessValue.getVisibility() == View.INVISIBLE) {
                brightnessValue.setVisibility(View.VISIBLE);
            }
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null && e2 != null) {
                // Uses the total vertical offset from the initial down event, not the per-step
                // distanceY, so direction is judged from where the gesture began. Offsets within 5
                // pixels either way change nothing.
                float ty = e2.getY() - e1.getY();
                // Dragging down (positive y) dims by 5/255, about 0.02, on every scroll event, and
                // dragging up brightens by the same step.
                if (ty > 5)
                    adjustBrightness(-5);
                else if (ty < -5)
                    adjustBrightness(5);
                e2.getAction();
                return true;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float ty = e2.getY() - e1.getY();
            if (ty > 5) {
                // A fling moves by 210/255, about 0.82. Starting from 0.5, a fling up reaches
                // 1.32, which adjustBrightness clamps to 1.
                adjustBrightness(-210.0f);
            } else if (ty < -5) {
                adjustBrightness(210.0f);
            }
            // Only a fling schedules hiding the label, so after a slow drag the label stays
            // visible.
            if (e2.getAction() == MotionEvent.ACTION_UP) {
                hideValueHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    };

    public void adjustBrightness(float value) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Adds value/255 to the window's current level, then clamps the result to 0.1..1. If the
        // window still has the platform default of -1 (no override, for example after a failed
        // parse at start), one +5 step gives about -0.98 and lands on 0.1.
        lp.screenBrightness += value / 255.0f;
        if (lp.screenBrightness > 1)
            lp.screenBrightness = 1;
        else if (lp.screenBrightness < 0.1)
            lp.screenBrightness = 0.1f;
        getActivity().getWindow().setAttributes(lp);
        // Rounds up to a whole percent, so 0.5196 shows as 52%. This label is what onStop parses
        // to save the level.
        brightnessValue.setText((int) Math.ceil(lp.screenBrightness * 100.0f) + "%");
    }

}
