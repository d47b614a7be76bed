/*
 * Connects a color-check activity to its layout. The constructor finds each required view by id
 * under the given root, casts it to its field's type and stores it on the target. The back button
 * and the five color circles all forward their clicks to one onViewClicked, which tells them apart
 * by view id. A missing id or a view of the wrong type makes the constructor throw, so the layout
 * must define every one of them.
 */
package com.elrodor.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodor.R;

public class ScreenCheckActivity_ViewBinding implements Unbinder {
  @UiThread
  public ScreenCheckActivity_ViewBinding(final ScreenCheckActivity target, View source) {
    View view;
    // The label string is used only to name the field and method in the exception message when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // Each clickable view gets its own debouncing listener, so a second click that arrives before
    // the main thread re-enables clicking is dropped. This keeps a double tap on a circle from
    // calling showPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // onViewClicked maps the five circles to pages 0 to 4 by id, so the order in which they are
    // bound here does not matter.
    view = Utils.findRequiredView(source, R.id.circle_white, "field 'circleWhite' and method 'onViewClicked'");
    target.circleWhite = Utils.castView(view, R.id.circle_white, "field 'circleWhite'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_red, "field 'circleRed' and method 'onViewClicked'");
    target.circleRed = Utils.castView(view, R.id.circle_red, "field 'circleRed'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_green, "field 'circleGreen' and method 'onViewClicked'");
    target.circleGreen = Utils.castView(view, R.id.circle_green, "field 'circleGreen'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_blue, "field 'circleBlue' and method 'onViewClicked'");
    target.circleBlue = Utils.castView(view, R.id.circle_blue, "field 'circleBlue'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_black, "field 'circleBlack' and method 'onViewClicked'");
    target.circleBlack = Utils.castView(view, R.id.circle_black, "field 'circleBlack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without click handling; the activity changes their visibility
    // and position directly.
    view = Utils.findRequiredView(source, R.id.color_list_group, "field 'colorListGroup'");
    target.colorListGroup = Utils.castView(view, R.id.color_list_group, "field 'colorListGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.m_viewpager, "field 'mViewpager'");
    target.mViewpager = Utils.castView(view, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
    target.titleParent = Utils.castView(view, R.id.title_parent, "field 'titleParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.indicator_group, "field 'indicatorGroup'");
    target.indicatorGroup = Utils.castView(view, R.id.indicator_group, "field 'indicatorGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.left_guide_text, "field 'leftGuideText'");
    target.leftGuideText = Utils.castView(view, R.id.left_guide_text, "field 'leftGuideText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_guide_text, "field 'rightGuideText'");
    target.rightGuideText = Utils.castView(view, R.id.right_guide_text, "field 'rightGuideText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_guide_image, "field 'leftGuideImage'");
    target.leftGuideImage = Utils.castView(view, R.id.left_guide_image, "field 'leftGuideImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.right_guide_image, "field 'rightGuideImage'");
    target.rightGuideImage = Utils.castView(view, R.id.right_guide_image, "field 'rightGuideImage'", AppCompatImageView.class);
  }

  /**
   * Nothing here removes the click listeners set above, so they stay on the views after unbind.
   */
  @Override
  public void unbind() {
    // The binding keeps no reference to the target, so there is nothing to release.
  }
}
