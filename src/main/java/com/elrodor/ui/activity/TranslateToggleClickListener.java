/*
 * Sends clicks on the translate view to MorseKeyActivity.onViewClicked, which encodes or decodes
 * the fields and, while flashing is enabled, queues the light signals.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TranslateToggleClickListener extends DebouncingOnClickListener
{
    public final MorseKeyActivity activity;

    public TranslateToggleClickListener(MorseKeyActivity morseKeyActivity)
    {
        this.activity = morseKeyActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked(view);
    }
}
