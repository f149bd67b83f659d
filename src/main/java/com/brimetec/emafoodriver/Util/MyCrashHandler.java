package com.brimetec.emafoodriver.Util;

import com.brimetec.emafoodriver.MyUncaughtExceptionHandler;

/**
 * Puts MyUncaughtExceptionHandler first in line for uncaught exceptions, then hands each one on
 * to the handler installed before it (crash recovery's).
 */
public class MyCrashHandler {
    public static void register() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final MyUncaughtExceptionHandler handler = new MyUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handler.uncaughtException(t, e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
