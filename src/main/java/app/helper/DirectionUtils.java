/*
 * Turns a heading in degrees into a degree count plus a localized compass name, checks whether the
 * first preferred locale's country contains "CN", and opens an app market page for a package name
 * through a VIEW intent.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.elrodor.R;

import java.util.Locale;

/**
 * Helpers for the compass direction text, the China locale check and opening the app market.
 */
public final class DirectionUtils {

    /**
     * Splits the circle into eight 45-degree sectors centred on the compass points, then maps the
     * sign to a string resource. For example 100 falls in 67.5 to 112.5, gives E and returns "100°
     * " followed by the east string. Degrees below 0, above 360 or NaN match no sector, so the
     * text part is empty.
     */
    public static String getDirectionText(float degree, Context context) {

        String dirSign = "";
        String dirText = "";

        // from here we get the direction like N NE E SE etc.
        if (degree < 22.5 && degree >= 0) {
            dirSign = "N";
        } else if (degree >= 22.5 && degree < 67.5) {
            dirSign = "NE";
        } else if (degree >= 67.5 && degree < 112.5) {
            dirSign = "E";
        } else if (degree >= 112.5 && degree < 157.5) {
            dirSign = "SE";
        } else if (degree >= 157.5 && degree < 202.5) {
            dirSign = "S";
        } else if (degree >= 202.5 && degree < 247.5) {
            dirSign = "SW";
        } else if (degree >= 247.5 && degree < 292.5) {
            dirSign = "W";
        } else if (degree >= 292.5 && degree < 337.5) {
            dirSign = "NW";
        } else if (degree >= 337.5 && degree <= 360) {
            // The sector centred on north straddles zero, so the top slice up to 360 inclusive
            // also maps to N.
            dirSign = "N";
        }

        // the upper code gets and assigns the sign for direction
        // Now we display it
        switch (dirSign) {

            case "N":
                dirText = context.getResources().getString(R.string.dir_north);
                break;

            case "NE":
                dirText = context.getResources().getString(R.string.dir_ne);
                break;

            case "E":
                dirText = context.getResources().getString(R.string.dir_east);
                break;

            case "SE":
                dirText = context.getResources().getString(R.string.sdir_se);
                break;

            case "S":
                dirText = context.getResources().getString(R.string.dir_south);
                break;

            case "SW":
                dirText = context.getResources().getString(R.string.dir_sw);
                break;

            case "W":
                dirText = context.getResources().getString(R.string.dir_west);
                break;

            case "NW":
                dirText = context.getResources().getString(R.string.dir_nw);
                break;
        }

        // The int cast truncates, so 359.9 prints as 359.
        return ((int) degree) + "\u00b0 " + dirText;
    }

    public static boolean isChinaLocale() {
        Locale currentLocale;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            currentLocale = Locale.getDefault();
        } else {
            // From API 24 the first entry of the default LocaleList, the user's top preference, is
            // used.
            currentLocale = LocaleList.getDefault().get(0);
        }

        return currentLocale.getCountry().contains("CN");
    }

    public static void openMarket(Context context, String name) {
        try {
            // An empty or null name returns without starting anything.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + name);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            final String GOOGLE_PLAY_APPLICATION = "";
            if (!TextUtils.isEmpty(GOOGLE_PLAY_APPLICATION)) {
                intent.setPackage(GOOGLE_PLAY_APPLICATION);
            }

            // Needed so startActivity works from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
