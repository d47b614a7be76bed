/*
 * Implements every Animation.AnimationListener callback with an empty body, so attaching it adds
 * no behavior to the animation.
 */
package com.elrodor.ui.activity;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
