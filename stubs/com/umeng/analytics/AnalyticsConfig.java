package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/*
 * Stand-in for the Umeng analytics SDK's AnalyticsConfig (not served by any registry): the channel
 * comes from the application's UMENG_CHANNEL meta-data.
 */
public class AnalyticsConfig {
    /**
     * Returns null when the meta-data is missing.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
