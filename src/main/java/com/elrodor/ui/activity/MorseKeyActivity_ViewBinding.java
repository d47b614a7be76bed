/*
 * Looks up the Morse screen's views in the given root view, stores each in the matching
 * MorseKeyActivity field, and attaches click listeners to the back, light toggle and translate
 * views. ButterKnife's findRequiredView and castView throw if an id is missing from the layout or
 * a view has another type, so a layout change fails here at binding time instead of on first use.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MorseKeyActivity_ViewBinding implements Unbinder
{
    @UiThread
    public MorseKeyActivity_ViewBinding(MorseKeyActivity morseKeyActivity, View view)
    {
        View view2 = Utils.findRequiredView(view, 2131231236, "field 'titleBack' and method 'onViewClicked'");
        morseKeyActivity.titleBack = Utils.castView(view2, 2131231236, "field 'titleBack'", ImageButton.class);
        view2.setOnClickListener(new MorseBackClickListener(morseKeyActivity));
        view2 = Utils.findRequiredView(view, 2131231239, "field 'titleText'");
        morseKeyActivity.titleText = Utils.castView(view2, 2131231239, "field 'titleText'", TextView.class);
        view2 = Utils.findRequiredView(view, 2131230990, "field 'inputContent'");
        morseKeyActivity.inputContent = Utils.castView(view2, 2131230990, "field 'inputContent'", EditText.class);
        view2 = Utils.findRequiredView(view, 2131231087, "field 'outContent'");
        morseKeyActivity.outContent = Utils.castView(view2, 2131231087, "field 'outContent'", EditText.class);
        view2 = Utils.findRequiredView(view, 2131231017, "field 'lightToggle' and method 'onViewClicked'");
        morseKeyActivity.lightToggle = Utils.castView(view2, 2131231017, "field 'lightToggle'", TextView.class);
        // The three click listeners share one handler, MorseKeyActivity.onViewClicked, which tells
        // the views apart with view.getId().
        view2.setOnClickListener(new LightToggleClickListener(morseKeyActivity));
        view2 = Utils.findRequiredView(view, 2131231254, "field 'translateToggle' and method 'onViewClicked'");
        morseKeyActivity.translateToggle = Utils.castView(view2, 2131231254, "field 'translateToggle'", TextView.class);
        view2.setOnClickListener(new TranslateToggleClickListener(morseKeyActivity));
    }

    @Override
    public void unbind()
    {
    }
}
