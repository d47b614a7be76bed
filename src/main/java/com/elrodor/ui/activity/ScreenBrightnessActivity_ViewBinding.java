/*
 * Binds a brightness screen's views to the fields of its activity. The constructor finds each
 * required view by id under the given root, casts it to the field's type and stores it on the
 * target. It throws if an id is missing or has the wrong type, so the layout must already be set.
 * The back button forwards its clicks to the target's onViewClicked.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodor.R;
import com.elrodor.view.widget.CustomRoundSeekBar;

public class ScreenBrightnessActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScreenBrightnessActivity_ViewBinding(final ScreenBrightnessActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // A debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_seek_bar, "field 'customSeekBar'");
    target.customSeekBar = Utils.castView(view, R.id.custom_seek_bar, "field 'customSeekBar'", CustomRoundSeekBar.class);
    view = Utils.findRequiredView(source, R.id.bright_text, "field 'brightText'");
    target.brightText = Utils.castView(view, R.id.bright_text, "field 'brightText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The binding keeps no reference to the target, so there is nothing to release.
  }
}
