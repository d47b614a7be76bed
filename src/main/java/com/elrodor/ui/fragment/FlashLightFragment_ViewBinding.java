/*
 * Binds the FlashLightFragment's toggle button, indicator image and battery and temperature text
 * views from its inflated layout. Toggle clicks go to the fragment's no-argument onViewClicked
 * through a debounced listener. The target is stored so that unbind can clear exactly what the
 * constructor set.
 */
package com.elrodor.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashLightFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment. unbind sets it to null, so unbind can run only
   * once.
   */
  public FlashLightFragment target;

  @UiThread
  public FlashLightFragment_ViewBinding(FlashLightFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, 2131231017, "field 'lightToggle' and method 'onViewClicked'");
    target.lightToggle = Utils.castView(view, 2131231017, "field 'lightToggle'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, matching the fragment's method, which does not take
        // the clicked view.
        target.onViewClicked();
      }
    });
    target.flashIndicate = Utils.castView(Utils.findRequiredView(source, 2131230956, "field 'flashIndicate'"), 2131230956, "field 'flashIndicate'", ImageView.class);
    target.batteryLevel = Utils.castView(Utils.findRequiredView(source, 2131230824, "field 'batteryLevel'"), 2131230824, "field 'batteryLevel'", TextView.class);
    target.tempLevel = Utils.castView(Utils.findRequiredView(source, 2131231213, "field 'tempLevel'"), 2131231213, "field 'tempLevel'", TextView.class);
  }

    /**
     * Removes the toggle's listener and clears the fields, so the old view tree is let go.
     */
    @Override
    @CallSuper
    public void unbind() {
    // The listener is removed first, while lightToggle is still set, because the next line clears
    // that field.
    target.lightToggle.setOnClickListener(null);
    target.lightToggle = null;
    target.flashIndicate = null;
    target.batteryLevel = null;
    target.tempLevel = null;
    target = null;
  }
}
