/*
 * Connects a MoreFragment to its inflated view tree. The constructor looks up five required
 * RelativeLayout rows by id, stores each in the fragment's matching field, and sends every row's
 * click to the fragment's single onViewClicked, which tells the rows apart by the clicked view.
 * unbind reverses this by detaching the listeners, then nulling the fields and its own reference.
 * It must therefore follow the constructor and run once, since a second call would dereference the
 * cleared fragment.
 */
package com.elrodor.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrodor.R;

public class MoreFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment's fields, and set to null at the end of unbind.
     */
    public MoreFragment fragment;

    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment fragment, View source) {
        this.fragment = fragment;
        View view;
        // findRequiredView throws rather than returning null, and its exception message names this
        // description. A layout missing this row therefore fails here at bind time.
        view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws with the field
        // description if it is some other type.
        fragment.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", RelativeLayout.class);
        // Once one click is let through, further clicks on this or any other debounced view are
        // dropped until the main thread runs a posted re-enable step. A quick double tap on a row
        // therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_share_friends, "field 'itemShareFriends' and method 'onViewClicked'");
        fragment.itemShareFriends = Utils.castView(view, R.id.item_share_friends, "field 'itemShareFriends'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_praise, "field 'itemPraise' and method 'onViewClicked'");
        fragment.itemPraise = Utils.castView(view, R.id.item_praise, "field 'itemPraise'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_policy, "field 'itemPolicy' and method 'onViewClicked'");
        fragment.itemPolicy = Utils.castView(view, R.id.item_policy, "field 'itemPolicy'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_terms, "field 'itemTerms' and method 'onViewClicked'");
        fragment.itemTerms = Utils.castView(view, R.id.item_terms, "field 'itemTerms'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    /**
     * Removes the five click listeners and clears the fields, so the old view tree is let go.
     */
    @Override
    public void unbind() {
        // Listeners are cleared while the fields still point at the views; nulling the fields
        // first would leave no way to reach them.
        fragment.itemFeedback.setOnClickListener(null);
        fragment.itemShareFriends.setOnClickListener(null);
        fragment.itemPraise.setOnClickListener(null);
        fragment.itemPolicy.setOnClickListener(null);
        fragment.itemTerms.setOnClickListener(null);
        fragment.itemFeedback = null;
        fragment.itemShareFriends = null;
        fragment.itemPraise = null;
        fragment.itemPolicy = null;
        fragment.itemTerms = null;
        fragment = null;
    }
}
