package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elrodor.ui.activity.ScreenCheckActivity;

/**
 * Taps are ignored while the title bar slides back; once it is in place, barShown is false and
 * taps toggle it again.
 */
public final class ScreenCheckTitleShowListener extends AnimatorListenerAdapter {
    public final ScreenCheckActivity activity;

    public ScreenCheckTitleShowListener(ScreenCheckActivity activity) {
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
