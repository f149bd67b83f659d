package com.brimetec.emafoodriver.Util;

import android.content.Context;

/**
 * Keeps the session's values in the app's shared preferences.
 */
public class SessionManager {
    private static final String PREFS = "session";

    public static void saveSession(String key, String value, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as "".
     */
    public static String getSession(String key, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
