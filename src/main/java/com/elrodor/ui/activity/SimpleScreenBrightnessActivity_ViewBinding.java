package com.elrodor.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodor.R;

/**
 * Binds SimpleScreenBrightnessActivity's fields to views in its layout. Only the back button gets
 * a listener; touches elsewhere reach the activity's gesture detector.
 */
public class SimpleScreenBrightnessActivity_ViewBinding implements Unbinder {
  @UiThread
  public SimpleScreenBrightnessActivity_ViewBinding(final SimpleScreenBrightnessActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.brightnessValue = Utils.findRequiredViewAsType(source, R.id.brightness_value, "field 'brightnessValue'", TextView.class);
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.guide_image, "field 'guideImage'", ImageView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The binding keeps no reference to the target, so there is nothing to release.
  }
}
