package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elrodor.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Taps are ignored while the title bar slides; once it is hidden, barShown is true and taps
 * toggle it again.
 */
public final class TitleHideListener extends AnimatorListenerAdapter {
    public final SimpleScreenBrightnessActivity activity;

    public TitleHideListener(SimpleScreenBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.toggleEnabled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.barShown = true;
        activity.toggleEnabled = true;
    }
}
