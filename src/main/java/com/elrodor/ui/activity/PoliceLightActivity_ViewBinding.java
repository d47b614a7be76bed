/*
 * Finds the police screen's views in the root view, casts each to its field type and stores it in
 * PoliceLightActivity, and wires the back button and police toggle to listeners that call
 * onViewClicked. ButterKnife's findRequiredView and castView throw at binding time if an id is
 * absent or a view is of another type.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PoliceLightActivity_ViewBinding implements Unbinder
{
    @UiThread
    public PoliceLightActivity_ViewBinding(PoliceLightActivity policeLightActivity, View view)
    {
        View view2 = Utils.findRequiredView(view, 2131231236, "field 'titleBack' and method 'onViewClicked'");
        policeLightActivity.titleBack = Utils.castView(view2, 2131231236, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new PoliceBackClickListener(policeLightActivity));
        view2 = Utils.findRequiredView(view, 2131231239, "field 'titleText'");
        policeLightActivity.titleText = Utils.castView(view2, 2131231239, "field 'titleText'", TextView.class);
        view2 = Utils.findRequiredView(view, 2131231245, "field 'topFlashLayout'");
        policeLightActivity.topFlashLayout = Utils.castView(view2, 2131231245, "field 'topFlashLayout'", FrameLayout.class);
        // The two flash layouts get no listener; only FlashHandler recolours them.
        view2 = Utils.findRequiredView(view, 2131230830, "field 'bottomFlashLayout'");
        policeLightActivity.bottomFlashLayout = Utils.castView(view2, 2131230830, "field 'bottomFlashLayout'", FrameLayout.class);
        view2 = Utils.findRequiredView(view, 2131231103, "field 'policeToggle' and method 'onViewClicked'");
        policeLightActivity.policeToggle = Utils.castView(view2, 2131231103, "field 'policeToggle'", ImageButton.class);
        // Both listeners call the same onViewClicked, which branches on the view id.
        view2.setOnClickListener(new PoliceToggleClickListener(policeLightActivity));
    }

    @Override
    public void unbind()
    {
    }
}
