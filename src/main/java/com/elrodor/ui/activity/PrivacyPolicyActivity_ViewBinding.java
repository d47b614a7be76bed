/*
 * Binds the privacy screen's back button, title text and web view from the root view into
 * PrivacyPolicyActivity, throwing at bind time if an id is missing or a view has the wrong type;
 * only the back button gets a click listener.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.elrodor.view.widget.ProgressWebView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder
{
    @UiThread
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity privacyPolicyActivity, View view)
    {
        View view2 = Utils.findRequiredView(view, 2131231236, "field 'backBtn' and method 'onViewClicked'");
        privacyPolicyActivity.backBtn = Utils.castView(view2, 2131231236, "field 'backBtn'", ImageButton.class);
        // PrivacyBackClickListener ignores the view and calls the no-argument onViewClicked, which
        // finishes the activity.
        view2.setOnClickListener(new PrivacyBackClickListener(privacyPolicyActivity));
        view2 = Utils.findRequiredView(view, 2131231239, "field 'titleName'");
        privacyPolicyActivity.titleName = Utils.castView(view2, 2131231239, "field 'titleName'", TextView.class);
        view2 = Utils.findRequiredView(view, 2131231029, "field 'mWebView'");
        privacyPolicyActivity.mWebView = Utils.castView(view2, 2131231029, "field 'mWebView'", ProgressWebView.class);
    }

    @Override
    public void unbind()
    {
    }
}
