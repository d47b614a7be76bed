/*
 * Hides the brightness screen's guide image when the listened-to animation ends.
 */
package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.elrodor.ui.activity.SimpleScreenBrightnessActivity;

/**
 * Removes the brightness screen's guide once it has faded out.
 */
public final class GuideFadeOutListener extends AnimatorListenerAdapter {
    public final SimpleScreenBrightnessActivity activity;

    public GuideFadeOutListener(SimpleScreenBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the image stops taking layout space.
        activity.guideImage.setVisibility(View.GONE);
    }
}
