/*
 * Sends clicks on the Morse screen's back button to MorseKeyActivity.onViewClicked, which finishes
 * the activity for that view id; the debouncing base drops rapid repeats.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MorseBackClickListener extends DebouncingOnClickListener
{
    public final MorseKeyActivity activity;

    public MorseBackClickListener(MorseKeyActivity morseKeyActivity)
    {
        this.activity = morseKeyActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked(view);
    }
}
