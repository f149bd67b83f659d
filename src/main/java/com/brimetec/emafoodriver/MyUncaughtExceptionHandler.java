/*
 * Implements Thread.UncaughtExceptionHandler by printing every uncaught throwable's stack trace; a
 * marker line is logged first only when its class is exactly OutOfMemoryError, not a subclass.
 */
package com.brimetec.emafoodriver;

import android.util.Log;

/**
 * Class to handle fatal exceptions that happen out of Activity classes
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    public MyUncaughtExceptionHandler() {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        if (e.getClass().equals(OutOfMemoryError.class)) {
            try {
                Log.e("----------******-------", "<<<<<<Got crashhhhh");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        e.printStackTrace();

    }
}
