/*
 * Routes clicks on the police screen's back button to PoliceLightActivity.onViewClicked, which
 * finishes the activity for that id; the debouncing base drops rapid repeats.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PoliceBackClickListener extends DebouncingOnClickListener
{
    public final PoliceLightActivity activity;

    public PoliceBackClickListener(PoliceLightActivity policeLightActivity)
    {
        this.activity = policeLightActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked(view);
    }
}
