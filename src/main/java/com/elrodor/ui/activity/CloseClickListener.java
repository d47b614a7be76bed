package com.elrodor.ui.activity;

import android.view.View;

/**
 * The level screen's close button: finishes the screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public CloseClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
