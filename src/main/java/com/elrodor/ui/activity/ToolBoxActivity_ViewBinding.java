/*
 * Wires the ToolBoxActivity's views from the inflated layout to its fields and sends their clicks
 * to the activity. Each view is looked up by id in the source tree, cast to its widget type and
 * stored on the target. Seven of the views (six FrameLayout parents and the title back button) get
 * a debounced listener that passes the clicked View to target.onViewClicked(View). The title text
 * view is only bound. Every lookup is required, so the constructor must run on the UI thread after
 * the layout holding all eight ids is inflated.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ToolBoxActivity_ViewBinding implements Unbinder {
  @UiThread
  public ToolBoxActivity_ViewBinding(ToolBoxActivity target, View source) {
    View view;
    // findRequiredView throws if the id is missing from the tree, and the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, 2131231127, "field 'screenCheckParent' and method 'onViewClicked'");
    target.screenCheckParent = Utils.castView(view, 2131231127, "field 'screenCheckParent'", FrameLayout.class);
    // The debouncing listener ignores repeat taps that come before it re-enables itself, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231102, "field 'policeLightParent' and method 'onViewClicked'");
    target.policeLightParent = Utils.castView(view, 2131231102, "field 'policeLightParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231170, "field 'sosParent' and method 'onViewClicked'");
    target.sosParent = Utils.castView(view, 2131231170, "field 'sosParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231048, "field 'mossSecretParent' and method 'onViewClicked'");
    target.mossSecretParent = Utils.castView(view, 2131231048, "field 'mossSecretParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231015, "field 'levelParent' and method 'onViewClicked'");
    target.levelParent = Utils.castView(view, 2131231015, "field 'levelParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230875, "field 'compassParent' and method 'onViewClicked'");
    target.compassParent = Utils.castView(view, 2131230875, "field 'compassParent'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231236, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, 2131231236, "field 'titleBack'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click listener is set here, so the description names only the field.
    target.titleText = Utils.castView(Utils.findRequiredView(source, 2131231239, "field 'titleText'"), 2131231239, "field 'titleText'", TextView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
  }
}
