/*
 * Reads and writes typed values in one private preferences file, fetched through the application
 * on every call; each getter returns the given default when the key is absent.
 */
package com.bellelor.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellelor.zhuawawa.App;

/**
 * Settings kept across starts (sounds, first-pop versions, login flag, ...), all in one
 * preferences file of the application.
 */
public class SharedPrefsUtil {
    private static final String NAME = "zhuawawa";

    private static SharedPreferences prefs() {
        return App.getmApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getValue(String key, int defValue) {
        // A key stored with another type makes the typed getter throw ClassCastException.
        return prefs().getInt(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putValue(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so an
        // immediate read already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void putValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
