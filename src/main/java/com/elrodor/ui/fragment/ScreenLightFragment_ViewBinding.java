/*
 * Binds ScreenLightFragment's three views by id and adds no click handlers. Each lookup throws if
 * its id is absent from source, so the fields are non-null once construction finishes. unbind
 * nulls them and its own reference, so it must be called once, after the constructor.
 */
package com.elrodor.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.elrodor.R;

public class ScreenLightFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment's fields.
     */
    public ScreenLightFragment fragment;

    @UiThread
    public ScreenLightFragment_ViewBinding(ScreenLightFragment fragment, View source) {
        this.fragment = fragment;
        // castView throws with the field description if the view found under this id is not a
        // FrameLayout.
        fragment.lightCanvas = Utils.castView(Utils.findRequiredView(source, R.id.light_canvas, "field 'lightCanvas'"), R.id.light_canvas, "field 'lightCanvas'", FrameLayout.class);
        fragment.brightnessValue = Utils.castView(Utils.findRequiredView(source, R.id.brightness_value, "field 'brightnessValue'"), R.id.brightness_value, "field 'brightnessValue'", TextView.class);
        fragment.guideImage = Utils.castView(Utils.findRequiredView(source, R.id.guide_image, "field 'guideImage'"), R.id.guide_image, "field 'guideImage'", ImageView.class);
    }

    /**
     * Clears the fields, so the old view tree is let go.
     */
    @Override
    public void unbind() {
        fragment.lightCanvas = null;
        fragment.brightnessValue = null;
        fragment.guideImage = null;
        fragment = null;
    }
}
