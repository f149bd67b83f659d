package com.brimetec.emafoodriver.Util;

/**
 * The app's logging, through android.util.Log.
 */
public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
