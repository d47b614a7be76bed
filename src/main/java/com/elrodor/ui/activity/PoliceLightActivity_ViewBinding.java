package com.elrodor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

/**
 * Binds the title, both flash halves and the toggle. Only titleBack and policeToggle get
 * listeners, both forwarding to onViewClicked.
 */
public class PoliceLightActivity_ViewBinding implements Unbinder
{
    @UiThread
    public PoliceLightActivity_ViewBinding(PoliceLightActivity policeLightActivity, View view)
    {
        View view2 = ViewBindingUtils.findRequiredView(view, 2131231236, "field 'titleBack' and method 'onViewClicked'");
        policeLightActivity.titleBack = ViewBindingUtils.castView(view2, 2131231236, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new PoliceBackClickListener(policeLightActivity));
        view2 = ViewBindingUtils.findRequiredView(view, 2131231239, "field 'titleText'");
        policeLightActivity.titleText = ViewBindingUtils.castView(view2, 2131231239, "field 'titleText'", TextView.class);
        view2 = ViewBindingUtils.findRequiredView(view, 2131231245, "field 'topFlashLayout'");
        policeLightActivity.topFlashLayout = ViewBindingUtils.castView(view2, 2131231245, "field 'topFlashLayout'", FrameLayout.class);
        view2 = ViewBindingUtils.findRequiredView(view, 2131230830, "field 'bottomFlashLayout'");
        policeLightActivity.bottomFlashLayout = ViewBindingUtils.castView(view2, 2131230830, "field 'bottomFlashLayout'", FrameLayout.class);
        // onViewClicked tells the two clicks apart by id, so this id must be the one it compares
        // against.
        view2 = ViewBindingUtils.findRequiredView(view, 2131231103, "field 'policeToggle' and method 'onViewClicked'");
        policeLightActivity.policeToggle = ViewBindingUtils.castView(view2, 2131231103, "field 'policeToggle'", ImageButton.class);
        view2.setOnClickListener(new PoliceToggleClickListener(policeLightActivity));
    }

    /**
     * Clears nothing; fields and listeners stay set.
     */
    @Override
    public void unbind()
    {
    }
}
