/*
 * Reads and writes values in the default SharedPreferences of the given context: booleans by key,
 * and a brightness kept as a string under "default_brightness".
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Make quick preference saving and retrieval possible for this application.
 */
public final class Prefs {

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, without a result.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBrightness(Context context, String brightness) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("default_brightness", brightness);
        editor.apply();
    }

    public static String getBrightness(Context context) {
        // When nothing has been saved, the string "0.7" is returned.
        final String DEFAULT_BRIGHTNESS = "0.7";
        return PreferenceManager.getDefaultSharedPreferences(context).getString("default_brightness", DEFAULT_BRIGHTNESS);
    }
}
