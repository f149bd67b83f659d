// Stand-in for the com.zxy crash-recovery library (not served here), written from TukTuk30A's
// calls: tracks the app's activities, reports a crash to the callback, then restarts the app
// silently from the main page, restoring the tracked activity stack less the skipped classes.
package com.zxy.recovery.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Recovery implements Thread.UncaughtExceptionHandler, Application.ActivityLifecycleCallbacks {
    public enum SilentMode {RESTART}

    private static final Recovery instance = new Recovery();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;
    private Context context;
    private boolean debug, recoverInBackground, recoverStack, recoverEnabled;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private List<Class<?>> skipped = new ArrayList<>();

    public static Recovery getInstance() {
        return instance;
    }

    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        this.recoverInBackground = recoverInBackground;
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        this.recoverStack = recoverStack;
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Only the silent restart is known here. */
    public Recovery silent(boolean silent, SilentMode mode) {
        // In this stub both arguments are ignored, so a crash never shows a recovery screen and
        // always takes the restart path in uncaughtException; in the library, the silent flag
        // chooses between a silent restart and the library's own recovery screen.
        return this;
    }

    public Recovery skip(Class<?>... classes) {
        skipped = Arrays.asList(classes);
        return this;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        activities.clear();
        startedCount = 0;
        ((Application) this.context).registerActivityLifecycleCallbacks(this);
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Throwable root = throwable;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        if (callback != null) {
            callback.stackTrace(Log.getStackTraceString(throwable));
            callback.cause(root.toString());
            StackTraceElement[] frames = root.getStackTrace();
            StackTraceElement frame = frames.length > 0 ? frames[0] : new StackTraceElement("", "", null, -1);
            callback.exception(root.getClass().getName(), frame.getClassName(), frame.getMethodName(), frame.getLineNumber());
            callback.throwable(throwable);
        }
        if (recoverEnabled && mainPage != null && (recoverInBackground || startedCount > 0)) {
            List<Intent> intents = new ArrayList<>();
            intents.add(new Intent(context, mainPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            for (Activity activity : recoverStack ? activities : new ArrayList<Activity>()) {
                if (activity.getClass() != mainPage && !skipped.contains(activity.getClass())) {
                    intents.add(new Intent(activity.getIntent()).setClass(context, activity.getClass()));
                }
            }
            if (debug) {
                Log.d("Recovery", "restarting " + intents);
            }
            context.startActivities(intents.toArray(new Intent[0]));
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
