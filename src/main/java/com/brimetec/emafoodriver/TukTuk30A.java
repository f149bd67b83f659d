/*
 * Application subclass that prepares process-wide services once. attachBaseContext installs
 * MultiDex, and onCreate starts Crashlytics through Fabric, initializes Firebase, creates the
 * analytics tracker, publishes the static instance, initializes AccountKit and registers crash
 * recovery. getInstance returns the instance set in onCreate and is null before it runs.
 */
package com.brimetec.emafoodriver;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.accountkit.AccountKit;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.brimetec.emafoodriver.Main.MapsActivity;
import com.brimetec.emafoodriver.Main.Splash_Activity;
import com.brimetec.emafoodriver.Util.Log;
import com.brimetec.emafoodriver.Util.MyCrashHandler;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import io.fabric.sdk.android.Fabric;

public class TukTuk30A extends Application {
    public static TukTuk30A instance;
    private Tracker mTracker;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded once the application starts using them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        FirebaseApp.initializeApp(this);
        getDefaultTracker();

        // Until this line runs, getInstance returns null.
        instance = this;
        AccountKit.initialize(getApplicationContext());
        register();

    }



    //注册异常捕获
    public void register() {

        // Configures Recovery for a silent restart with Splash_Activity as main page, recoverStack
        // enabled, MapsActivity passed to skip, and MyCrashCallback receiving reports;
        // MyCrashHandler is registered afterwards for uncaught exceptions.
        Recovery.getInstance().debug(true).recoverInBackground(false).recoverStack(true).mainPage(Splash_Activity.class).recoverEnabled(true).callback(new MyCrashCallback()).silent(true, Recovery.SilentMode.RESTART).skip(MapsActivity.class).init(this);
        //针对未捕获异常
        MyCrashHandler.register();
    }

    public static TukTuk30A getInstance() {
        return instance;
    }

    /**
     * Logs each Recovery callback's details under the tag "zxy"; the throwable itself is ignored.
     */
    static final class MyCrashCallback implements RecoveryCallback {
        @Override
        public void stackTrace(String exceptionMessage) {
            android.util.Log.e("zxy", "exceptionMessage:" + exceptionMessage);
        }

        @Override
        public void cause(String cause) {
            android.util.Log.e("zxy", "cause:" + cause);
        }

        @Override
        public void exception(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
            android.util.Log.e("zxy", "exceptionClassName:" + exceptionType);
            android.util.Log.e("zxy", "throwClassName:" + throwClassName);
            android.util.Log.e("zxy", "throwMethodName:" + throwMethodName);
            android.util.Log.e("zxy", "throwLineNumber:" + throwLineNumber);
        }

        @Override
        public void throwable(Throwable throwable) {
        }
    }

    /**
     * Creates the tracker on the first call only; synchronized keeps two concurrent first calls
     * from building two trackers. Sessions time out after 30 seconds, and exceptions and activity
     * views are reported automatically.
     */
    synchronized public Tracker getDefaultTracker() {

        if (mTracker == null) {
            String PROPERTY_ID = "UA-00000000-1";
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(PROPERTY_ID);
            mTracker.setSessionTimeout(30);
            mTracker.enableExceptionReporting(true);
            mTracker.enableAutoActivityTracking(true);
            Log.e("mTracker started","______mTracker started");
        }
        return mTracker;
    }

}
