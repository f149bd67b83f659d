/*
 * Handles Firebase Cloud Messaging callbacks: onNewToken stores the registration token in
 * SessionManager, and onMessageReceived routes each data message by its action and target user_id.
 * For the session's own user, it may clear the session and open Login_Activity, open MapsActivity
 * for a ride request, take the shared MapsActivity offline, or save the user id again. Unless a
 * branch clears showalert, generateNotification then posts a notification whose tap target depends
 * on the action. State is shared through static Util fields holding activity references and
 * counters, and through the static action field, which each message overwrites.
 */
package com.brimetec.emafoodriver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.brimetec.emafoodriver.Main.DocumentRejected;
import com.brimetec.emafoodriver.Main.Login_Activity;
import com.brimetec.emafoodriver.Main.MapsActivity;
import com.brimetec.emafoodriver.Main.Register_Bankaccount;
import com.brimetec.emafoodriver.Util.SessionManager;
import com.brimetec.emafoodriver.Util.Util;

import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    public static String count = "0";
    private static String action = "";
    private int notifyid = 0;
    private String message = "", user_id = "";
    private String title = "";

    public FirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("TOKEN", s);
        SessionManager.saveSession("token", "" + s, this);
    }

    /**
     * Posts a notification whose tap target depends on the message's action.
     */
    private static void generateNotification(Context context, final String message, String action) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes this app's earlier notifications first, so only the newest one stays visible
        // even though each post gets a new id from Util.notifycount.
        notificationManager.cancelAll();
        String appname = context.getString(R.string.app_name);

        Intent notificationIntent = null;
        // A null action throws NullPointerException here; the caller catches it, so nothing is
        // posted.
        if (action.equals("documents_approved")) {
            notificationIntent = new Intent(context, Register_Bankaccount.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }
        else if (action.equals("document_rejected")) {
            try {

                // onMessageReceived runs on a background thread, so the dialogs are posted to each
                // screen's UI thread; when both screens are set, both show the prompt.
                if (Util._objHome != null) {
                    Util._objHome.runOnUiThread(new Runnable() {
                        public void run() {
                            Util._objHome.showRejectedPrompt(message);
                        }
                    });
                }

                if (Util._objMap != null) {
                    Util._objMap.runOnUiThread(new Runnable() {
                        public void run() {
                            Util._objMap.showRejectedPrompt(message);
                        }
                    });
                }
            }catch (Exception e) {
                Log.e("Exception @ fcm",">>>"+e);
            }

            notificationIntent = new Intent(context, DocumentRejected.class);
            notificationIntent.putExtra("mType", "rejected");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }else {
            PackageManager pm = context.getPackageManager();
            try {
                // If no launch intent exists, addCategory throws on null, the empty catch swallows
                // it, and notificationIntent stays null.
                notificationIntent = pm.getLaunchIntentForPackage("com.brimetec.emafoodriver");
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            } catch (Exception e) {
            }
        }

        // With request code 0 and no flags, a later call whose intent matches an existing
        // PendingIntent gets that same one back, with its extras unchanged.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, 0);

        // API 26 and above show a notification only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not replace it, so repeating this on
            // every notification leaves the channel's importance as first set.
            notificationManager.createNotificationChannel(new NotificationChannel(appname, appname, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.new_notification_driver);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, appname)
                .setSmallIcon(R.mipmap.new_notification_driver)
                .setTicker(appname)
                .setContentTitle(appname)
                .setContentText(message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // Each post takes the next Util.notifycount value as its id, so successive posts from here
        // use different ids.
        NotificationManagerCompat.from(context).notify(Util.notifycount++, notificationBuilder.build());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> msgsnapshot = null;
        Log.w("----", "remoteMessage onMessageReceived>>" + remoteMessage.getData());
        try {
            msgsnapshot = remoteMessage.getData();
            Log.e(">>>>>>>", "-----remoteMessage--->>" + msgsnapshot.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        message = "";
        title = "";
        // The stored user id is reread for every message and compared with the payload's user_id
        // in each branch below.
        user_id = SessionManager.getSession("user_id", this);

        Log.e("FIREBASE", "USER_ID++++COMPLETEMS" + user_id);


        // Stays true for messages addressed to another user or carrying an unhandled action, so
        // those still produce a notification.
        boolean showalert = true;
        message = msgsnapshot.get("message");
        title = msgsnapshot.get("title");
        try {
            // action is static, so it holds the latest message's value, which also picks the
            // notification's tap target.
            action = msgsnapshot.get("action");
            // A null session user_id makes user_id.equals throw; the catch below logs it and
            // showalert stays true, so a notification is still posted.
            String to = msgsnapshot.get("user_id");
            Log.e(">>>", ">>>Section9");
            // Deactivation, deletion and forced logout wipe the stored user details, id and
            // password before Login_Activity is opened with the server's message and a finish
            // flag.
            if (user_id.equals(to) && (action.equals("driver_account_deactivated") || action.equals("account_deleted") || action.equals("forceful_logout"))) {
                showalert = false;

                SessionManager.saveSession(Util.session_USERDETAILS, "", this);
                SessionManager.saveSession(Util.session_USERID, "", this);
                SessionManager.saveSession(Util.session_USERPASSWORD, "", this);
                SessionManager.saveSession(Util.session_USERDETAILS, "", this);

                Log.e(">>>", ">>>Section10");
                Intent i = new Intent(
                        this, Login_Activity.class
                );
                i.putExtra("message", message);
                i.putExtra("finish", true);
                // A service may only start an activity with NEW_TASK; adding CLEAR_TASK removes
                // the current task, so Back cannot return to screens of the ended session.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);

            } else if (user_id.equals(to) && action.equals("ride_request")) {
                // a notification is only shown when MapsActivity has to be launched in a new task
                showalert = false;
                // Records when this ride request arrived in the shared Util.currenttimeinms.
                Util.currenttimeinms = System.currentTimeMillis();
                try {
                    Log.e(">>>", ">>>Section11");
                    // Proceeds only when the stored driver status is "1"; if getSession returns
                    // null, equals throws, the inner catch logs it, and no screen opens.
                    if (SessionManager.getSession(Util.session_DRIVERSTAT, this).equals("1") && to.equals(user_id)) {
                        Log.e(">>>", ">>>Section12");
                        // This if has no braces, so the else-if on _objRideScreen pairs with the
                        // inner check and nothing runs while Util.isRequestArriving is true.
                        if (!Util.isRequestArriving)
                            if (Util._objRideScreen != null) {
                                Log.e(">>>", ">>>Section13");
                                Log.e(">>>", "Util._objRideScreen isnull>>" + (Util._objRideScreen == null));
                                startActivity(new Intent(this, MapsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                // Clearing the reference makes the next request take the
                                // isMapsActivityOnTop branch.
                                Util._objRideScreen = null;
                                showalert = false;
                            } else if (!isMapsActivityOnTop()) {
                                Log.e(">>>", ">>>Section14");
                                Log.e(">>>", "isMapsActivityOnTop >>" + (Util._objRideScreen == null));

                                showalert = true;
                                startActivity(new Intent(this, MapsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                    }
                } catch (Exception e) {
                    Log.e(">>>", ">>>Section15");
                    Log.e("Firebase", ">>>" + e);
                }
            } else if (user_id.equals(to) && action.equals("forceful_offline")) {
                // showalert keeps its true value here, so going offline is followed by a
                // notification; goOffline is called on this thread, not through runOnUiThread.
                if (Util._objMapsActivity != null) {
                    Util._objMapsActivity.goOffline();
                }
            } else if (user_id.equals(to)) {
                Log.e(">>>", ">>>Section16");
                SessionManager.saveSession(Util.session_USERID, "" + msgsnapshot.get("user_id"), this);
            }
                }catch(Exception e){
                    Log.e("GCMIntentService", ">>>" + e);
                        }

                        // Errors from building or posting the notification are logged and dropped,
                        // so the handler returns normally.
                        if (showalert) {
                            try {
                                generateNotification(this, message, action);
                            } catch (Exception e) {
                                Log.e("Exception Notification", ":" + e);
                            }
                        }
                    }

    /**
     * Broadcasts a parsed count to receivers of the widget update action; for example " 5 "
     * becomes 5, while null or "abc" leaves it at 0 because the parse failure is swallowed.
     */
    public void notifywidget(String mcount) {

        int parsedCount = 0;

        try {
            if (mcount != null) {
                parsedCount = Integer.parseInt(mcount.trim());
            }
        } catch (Exception e) {
        }

        Intent broadcastIntent = new Intent();
        Bundle extraBundle = new Bundle();
        extraBundle.putInt("count", parsedCount);

        broadcastIntent.putExtras(extraBundle);
        broadcastIntent.setAction("com.javatechig.intent.action.UPDATE_WIDGET");
        sendBroadcast(broadcastIntent);


    }

    /**
     * Checks whether MapsActivity is the top activity of any running task. Since API 21
     * getRunningTasks returns only the caller's own tasks.
     */
    public boolean isMapsActivityOnTop() {
        boolean running = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        for (int j = 0; j < tasks.size(); j++) {
            Log.e(">>>>---", "--" + tasks.get(j).topActivity.toString());
            String topActivity = tasks.get(j).topActivity.toString();
            // Matches the ComponentName.toString form of MapsActivity case-insensitively; the loop
            // keeps going after a match, which does not change the result.
            if (topActivity.equalsIgnoreCase("ComponentInfo{com.brimetec.emafoodriver/com.brimetec.emafoodriver.Main.MapsActivity}")) {
                running = true;
            }

        }
        return running;
    }
}
