/*
 * Checks how the push service reacts to each kind of message. Each test signs in as user 7,
 * delivers a message with an action, a target user id and a text on a background thread, then runs
 * the main looper. It then asserts on the session, the screens started, the notifications posted
 * and any dialog. Notification channels, the pre-Oreo path and the widget count broadcast are
 * checked too.
 */
package com.brimetec.emafoodriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.brimetec.emafoodriver.Main.DocumentRejected;
import com.brimetec.emafoodriver.Main.Login_Activity;
import com.brimetec.emafoodriver.Main.MapsActivity;
import com.brimetec.emafoodriver.Main.Register_Bankaccount;
import com.brimetec.emafoodriver.Main.Splash_Activity;
import com.brimetec.emafoodriver.Util.SessionManager;
import com.brimetec.emafoodriver.Util.Util;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created service.
     */
    private final FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();

    @Before
    public void signIn() {
        // Clearing the static map slots keeps a screen left over from another test from receiving
        // this test's message.
        Util._objMapsActivity = null;
        Util._objMap = null;
        // User 7 is the signed-in user; messages addressed to "7" are handled, and those addressed
        // to any other id count as another user's.
        SessionManager.saveSession(Util.session_USERID, "7", app);
    }

    /** Delivers a message on a background thread, as FCM does, then runs what it posted to the UI. */
    private void deliver(String action, String to, String message) throws InterruptedException {
        Bundle data = new Bundle();
        data.putString("action", action);
        data.putString("user_id", to);
        data.putString("message", message);
        final RemoteMessage remoteMessage = new RemoteMessage(data);
        Thread delivery = new Thread(new Runnable() {
            public void run() {
                service.onMessageReceived(remoteMessage);
            }
        });
        delivery.start();
        delivery.join();
        // Without idle, runnables the service posted to the UI thread, such as goOffline's switch
        // change, would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private String tapTarget(Notification notification) {
        // The tap target is the activity class named in the notification's PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void newTokenIsKept() {
        service.onNewToken("t1");
        assertEquals("t1", SessionManager.getSession("token", app));
    }

    @Test
    public void accountEndedClearsSessionAndOpensLoginWithMessage() throws Exception {
        // Password and details are stored first so the test can show that ending the account
        // clears them as well as the user id.
        SessionManager.saveSession(Util.session_USERPASSWORD, "secret", app);
        SessionManager.saveSession(Util.session_USERDETAILS, "{}", app);
        deliver("driver_account_deactivated", "7", "Account deactivated");

        assertEquals("", SessionManager.getSession(Util.session_USERID, app));
        assertEquals("", SessionManager.getSession(Util.session_USERPASSWORD, app));
        assertEquals("", SessionManager.getSession(Util.session_USERDETAILS, app));
        // An ended account posts no notification; it opens the login screen with the message
        // instead.
        assertTrue(notifications().isEmpty());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("finish", false));
        // Building the login screen from the started intent checks that the message text reaches
        // its message view.
        Login_Activity screen = Robolectric.buildActivity(Login_Activity.class, login).setup().get();
        assertEquals("Account deactivated", ((TextView) screen.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void messageForAnotherUserChangesNothing() throws Exception {
        // The message targets user 8 while 7 is signed in, so the session keeps 7 and no screen
        // starts.
        deliver("forceful_logout", "8", "Bye");
        assertEquals("7", SessionManager.getSession(Util.session_USERID, app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rideRequestWhileOnlineOpensMapAndNotifies() throws Exception {
        SessionManager.saveSession(Util.session_DRIVERSTAT, "1", app);
        deliver("ride_request", "7", "New ride");
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // NEW_TASK is required because the start comes from a service, which has no task of its
        // own.
        assertTrue((map.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, notifications().size());

        // A ride screen left open: the next request must still open the map and set _objRideScreen
        // back to null.
        Util._objRideScreen = Robolectric.buildActivity(MapsActivity.class).get();
        deliver("ride_request", "7", "Next ride");
        assertEquals(MapsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(Util._objRideScreen);
    }

    @Test
    public void rideRequestWhileOfflineDoesNothing() throws Exception {
        SessionManager.saveSession(Util.session_DRIVERSTAT, "0", app);
        deliver("ride_request", "7", "New ride");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void forcefulOfflineTurnsOpenMapOffline() throws Exception {
        SessionManager.saveSession(Util.session_DRIVERSTAT, "1", app);
        // setup runs onCreate, so the switch starts checked from the stored "1" and the screen
        // sits in Util's slots where the service can find it.
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class).setup().get();
        Switch online = (Switch) map.findViewById(R.id.online);
        assertTrue(online.isChecked());

        deliver("forceful_offline", "7", "You are offline");
        assertEquals("0", SessionManager.getSession(Util.session_DRIVERSTAT, app));
        // The switch turns off only because deliver ran the runnable that goOffline posted to the
        // main looper.
        assertFalse(online.isChecked());
        assertEquals("You are offline", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void documentsApprovedNotificationOpensBankAccount() throws Exception {
        deliver("documents_approved", "7", "Approved");
        Notification notification = notifications().get(0);
        assertEquals(Register_Bankaccount.class.getName(), tapTarget(notification));
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // On the default SDK level, the notification must go to a channel that has been created.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // SDK_INT 25 is below API 26, where notification channels begin. After this second
        // delivery, exactly one notification is expected in all.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            deliver("documents_approved", "7", "Approved on Android 7");
            assertEquals(1, notifications().size());
        } finally {
            // The finally restores the SDK level even if an assertion fails, so later tests in the
            // same JVM are not run on the lowered level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void documentRejectedPromptsOnMapAndNotificationOpensRejected() throws Exception {
        // The map screen must be open for the rejection prompt, which is shown as an AlertDialog
        // on it.
        Robolectric.buildActivity(MapsActivity.class).setup();
        deliver("document_rejected", "7", "Licence unreadable");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Licence unreadable", shadowOf(prompt).getMessage().toString());
        Notification notification = notifications().get(0);
        assertEquals(DocumentRejected.class.getName(), tapTarget(notification));
        // The tap intent also carries mType "rejected".
        assertEquals("rejected", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("mType"));
    }

    @Test
    public void otherMessageNotifiesWithAppNameAndOpensLauncher() throws Exception {
        deliver("promotion", "7", "Bonus weekend");
        Notification notification = notifications().get(0);
        // An action with no handling of its own uses the app name as the title and the text as the
        // body, opens the launcher on tap, and leaves the user signed in.
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bonus weekend", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash_Activity.class.getName(), tapTarget(notification));
        assertEquals("7", SessionManager.getSession(Util.session_USERID, app));
    }

    @Test
    public void notifywidgetBroadcastsTrimmedCountOrZero() {
        // " 5 " is trimmed to 5; null, blank and non-numeric input all give 0, and every call
        // still sends a broadcast.
        service.notifywidget(" 5 ");
        service.notifywidget(null);
        service.notifywidget(" ");
        service.notifywidget("five");
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(4, broadcasts.size());
        assertEquals("com.javatechig.intent.action.UPDATE_WIDGET", broadcasts.get(0).getAction());
        int[] expected = {5, 0, 0, 0};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], broadcasts.get(i).getIntExtra("count", -1));
        }
    }
}
