/*
 * Routes clicks on the police toggle button to PoliceLightActivity.onViewClicked, where each click
 * starts or stops the blinking, the looping sound and the flashlight.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PoliceToggleClickListener extends DebouncingOnClickListener
{
    public final PoliceLightActivity activity;

    public PoliceToggleClickListener(PoliceLightActivity policeLightActivity)
    {
        this.activity = policeLightActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked(view);
    }
}
