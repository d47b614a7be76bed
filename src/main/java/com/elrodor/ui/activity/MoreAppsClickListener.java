package com.elrodor.ui.activity;

import android.view.View;

import app.helper.DirectionUtils;
import app.helper.PackageChecker;

/**
 * The level screen's "more apps" text: opens the level app if it is installed, otherwise its
 * store page, as the compass screen does for the compass app.
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    public static final String LEVEL_APP = "com.elrodor.level";
    public final LevelActivity activity;

    public MoreAppsClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PackageChecker.isPackageInstalled(activity, LEVEL_APP)) {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(LEVEL_APP));
        } else {
            DirectionUtils.openMarket(activity, LEVEL_APP);
        }
    }
}
