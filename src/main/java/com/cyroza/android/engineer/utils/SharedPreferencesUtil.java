/*
 * Reads and writes string and boolean values in one private preferences file, looked up through
 * the application context on every call.
 */
package com.cyroza.android.engineer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyroza.android.engineer.application.GomeGJApplication;

/**
 * 应用的 SharedPreferences 读写
 */
public class SharedPreferencesUtil {
    private static final String PREF_NAME = "gome_gj";

    private static SharedPreferences getPrefs() {
        return GomeGJApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediate read sees the new value but a crash before the write can lose it.
        getPrefs().edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }
}
