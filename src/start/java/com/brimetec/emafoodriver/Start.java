/*
 * Runs the app inside Robolectric from system properties. It stores the -Dsession pairs, opens the
 * launcher screen and then the screen that one started, and hands an optional token and message to
 * a single push service instance. It then prints the screens started, the notifications, the
 * latest prompt and the session. With -Dcrash=true it ends by throwing on a worker thread so the
 * installed uncaught-exception handlers run, then prints what was restarted and whether the
 * process was marked killed.
 */
package com.brimetec.emafoodriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.brimetec.emafoodriver.Util.SessionManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.LinkedList;

/**
 * Starts the app as Android would (README: the start command). -Dsession="key=value,..." is
 * stored first, as a sign-in and the online toggle would; the launcher intent then opens the
 * first screen. -Dtoken=T is handed to the push service as a new token and -Dmessage="key=value,..."
 * as a push message's data; what the app did is printed. -Dcrash=true then throws an uncaught
 * exception on a thread.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * It runs as a test only to get the Robolectric environment; it asserts nothing and only
     * prints.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An absent property reads as "", which pairs turns into no pairs, so nothing is stored.
        for (String[] pair : pairs(System.getProperty("session", ""))) {
            SessionManager.saveSession(pair[0], pair[1], app);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // The launcher finished after starting its next screen, so this picks up that screen, such
        // as the login or map screen.
        Intent reached = shadowOf(app).getNextStartedActivity();
        System.out.println("launcher " + name(launch) + " reached " + name(reached));
        open(reached);

        // create() runs the service's onCreate before the token and message reach it.
        final FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        String token = System.getProperty("token", "");
        if (!token.isEmpty()) {
            service.onNewToken(token);
        }
        Bundle data = new Bundle();
        for (String[] pair : pairs(System.getProperty("message", ""))) {
            data.putString(pair[0], pair[1]);
        }
        // With no -Dmessage, nothing is delivered.
        if (!data.isEmpty()) {
            System.out.println("message " + data);
            final RemoteMessage message = new RemoteMessage(data);
            // FCM delivers on a background thread.
            Thread delivery = new Thread(new Runnable() {
                public void run() {
                    service.onMessageReceived(message);
                }
            });
            delivery.start();
            // join waits until the handler returns; idle then runs what it posted to the main
            // looper, such as goOffline's switch change or a dialog.
            delivery.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        printStarted(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + ", tap opens "
                    + name(shadowOf(n.contentIntent).getSavedIntent()));
        }
        // Only the latest dialog is looked at, and it is printed only while still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("prompt shown: " + shadowOf(dialog).getMessage());
        }
        // Mode 0 is MODE_PRIVATE on the same "session" file SessionManager uses, so this shows
        // every stored key.
        System.out.println("session " + app.getSharedPreferences("session", 0).getAll());
        // Boolean.getBoolean is true only when the property equals "true", ignoring case.
        if (Boolean.getBoolean("crash")) {
            Thread crashing = new Thread(new Runnable() {
                public void run() {
                    throw new IllegalStateException("crash asked for on the command line");
                }
            });
            crashing.start();
            crashing.join();
            // After join the handler chain has run; these lines show the restart's screens and
            // whether killProcess was called, which Robolectric records instead of ending the JVM.
            printStarted(app);
            System.out.println("process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
        }
    }

    /** Prints the screens started since the last call, in the order they were started. */
    private static void printStarted(Application app) {
        // getNextStartedActivity returns the newest start first and drains the list, so addFirst
        // puts them back in start order.
        LinkedList<Intent> started = new LinkedList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.addFirst(intent);
        }
        for (Intent intent : started) {
            System.out.println("screen started: " + name(intent) + " " + intent.getExtras());
        }
    }

    private static void open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create through resume, so any screen the activity starts in onCreate is
        // recorded for getNextStartedActivity.
        Robolectric.buildActivity(screen, intent).setup();
    }

    private static String name(Intent intent) {
        return intent == null || intent.getComponent() == null ? "nothing" : intent.getComponent().getShortClassName();
    }

    private static String[][] pairs(String text) {
        // An empty string gives no items, because "".split(",") would yield one empty item. Each
        // item is split at its first "=" only, so "message=a=b" gives key "message" and value
        // "a=b"; an item without "=" gives a one-element array.
        String[] items = text.isEmpty() ? new String[0] : text.split(",");
        String[][] pairs = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            pairs[i] = items[i].split("=", 2);
        }
        return pairs;
    }
}
