package com.jalnorix.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes simple settings in the app's default shared preferences file.
 */
public class PreferenceUtil {

    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The preferences of the context's app (the system keeps one shared copy of them). */
    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
