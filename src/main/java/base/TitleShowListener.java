package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elrodor.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Taps are ignored while the title bar slides; once it is back in place, barShown is false and taps
 * toggle it again.
 */
public final class TitleShowListener extends AnimatorListenerAdapter {
    public final SimpleScreenBrightnessActivity activity;

    public TitleShowListener(SimpleScreenBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.toggleEnabled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.barShown = false;
        activity.toggleEnabled = true;
    }
}
