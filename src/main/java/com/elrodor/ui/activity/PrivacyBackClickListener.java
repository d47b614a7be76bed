/*
 * Passes clicks on the privacy page's back button to PrivacyPolicyActivity.onViewClicked, which
 * takes no view and finishes the activity, so the clicked view is dropped.
 */
package com.elrodor.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyBackClickListener extends DebouncingOnClickListener
{
    public final PrivacyPolicyActivity activity;

    public PrivacyBackClickListener(PrivacyPolicyActivity privacyPolicyActivity)
    {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onViewClicked();
    }
}
