package com.elrodor.ui.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards to the shared handler; the view's light_toggle id selects the branch.
 */
public final class LightToggleClickListener extends DebouncingClickListener
{
    public final MorseKeyActivity activity;

    public LightToggleClickListener(MorseKeyActivity morseKeyActivity)
    {
        this.activity = morseKeyActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked(view);
    }
}
