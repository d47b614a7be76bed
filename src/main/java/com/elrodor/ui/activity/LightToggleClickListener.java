/*
 * Passes each click on the light toggle view to MorseKeyActivity.onViewClicked, which picks the
 * action from the view id; the debouncing base class drops rapid repeat clicks.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LightToggleClickListener extends DebouncingOnClickListener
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
