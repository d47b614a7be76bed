package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.elrodor.ui.fragment.ScreenLightFragment;

/**
 * Removes the screen light page's guide once it has faded out.
 */
public final class GuideFadeListener extends AnimatorListenerAdapter {
    public final ScreenLightFragment fragment;

    public GuideFadeListener(ScreenLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.guideImage.setVisibility(View.GONE);
    }
}
