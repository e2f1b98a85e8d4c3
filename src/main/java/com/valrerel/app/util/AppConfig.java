/*
 * Holds the mall and like/unlike server addresses, and a singleton that reads and writes strings
 * in the default preferences of the AppState instance.
 */
package com.valrerel.app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valrerel.app.AppState;

/**
 * Server addresses and the settings of the article screens, kept in the app's default preferences.
 */
public class AppConfig {
    public static final String ACTION_POSITION_CHANGED = "com.valrerel.app.action.PositionChanged";
    public static String MALL_URL = "http://mall.gamehub.example/api";
    /**
     * %d takes the article id, so String.format(LIKE_URL, 42) ends in "Like?Id=42".
     */
    public static String LIKE_URL = "http://bbs.gamehub.example/api/Like?Id=%d";
    public static String UNLIKE_URL = "http://bbs.gamehub.example/api/Unlike?Id=%d";

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes before returning, and its result is discarded.
        prefs().edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppState.getInstance());
    }
}
