/*
 * Connects a ToolFragment to its inflated view tree. The constructor looks up six required
 * FrameLayout tiles by id, stores each in its field on the fragment, and sends every tile's click
 * to the fragment's single onViewClicked, which picks the activity by view id. unbind reverses
 * this, detaching the listeners before nulling the fields and its own reference. It must follow
 * the constructor and run once, since a second call would dereference the cleared fragment.
 */
package com.elrodor.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodor.R;

public class ToolFragment_ViewBinding implements Unbinder {
    /**
     * Retained only so unbind can reach and clear the fragment's fields.
     */
    public ToolFragment fragment;

    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // findRequiredView throws, naming this description, if the id is missing from source. A
        // layout lacking any tile therefore fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.screen_check_parent, "field 'screenCheckParent' and method 'onViewClicked'");
        // castView checks the found view against FrameLayout and throws with the field description
        // if it is some other type.
        fragment.screenCheckParent = Utils.castView(view, R.id.screen_check_parent, "field 'screenCheckParent'", FrameLayout.class);
        // Once one click is let through, further clicks on any debounced view are dropped until
        // the main thread runs a posted re-enable step. A quick double tap therefore starts one
        // activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.police_light_parent, "field 'policeLightParent' and method 'onViewClicked'");
        fragment.policeLightParent = Utils.castView(view, R.id.police_light_parent, "field 'policeLightParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.moss_secret_parent, "field 'mossSecretParent' and method 'onViewClicked'");
        fragment.mossSecretParent = Utils.castView(view, R.id.moss_secret_parent, "field 'mossSecretParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_parent, "field 'levelParent' and method 'onViewClicked'");
        fragment.levelParent = Utils.castView(view, R.id.level_parent, "field 'levelParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.sos_parent, "field 'sosParent' and method 'onViewClicked'");
        fragment.sosParent = Utils.castView(view, R.id.sos_parent, "field 'sosParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        // Bound even when ToolFragment hides this tile on the "google" channel, so the listener
        // and the field exist in every case.
        view = Utils.findRequiredView(source, R.id.compass_parent, "field 'compassParent' and method 'onViewClicked'");
        fragment.compassParent = Utils.castView(view, R.id.compass_parent, "field 'compassParent'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    /**
     * Removes the six click listeners and clears the fields, so the old view tree is let go.
     */
    @Override
    public void unbind() {
        // Listeners are removed first because the fields that reach the views are cleared just
        // below.
        fragment.screenCheckParent.setOnClickListener(null);
        fragment.policeLightParent.setOnClickListener(null);
        fragment.mossSecretParent.setOnClickListener(null);
        fragment.levelParent.setOnClickListener(null);
        fragment.sosParent.setOnClickListener(null);
        fragment.compassParent.setOnClickListener(null);
        fragment.screenCheckParent = null;
        fragment.policeLightParent = null;
        fragment.mossSecretParent = null;
        fragment.levelParent = null;
        fragment.sosParent = null;
        fragment.compassParent = null;
        fragment = null;
    }
}
