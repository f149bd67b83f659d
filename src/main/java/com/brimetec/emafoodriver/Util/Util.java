package com.brimetec.emafoodriver.Util;

import android.app.Activity;

import com.brimetec.emafoodriver.Main.MapsActivity;

/**
 * Session keys and the state the push-message service shares with the screens.
 */
public class Util {
    // FirebaseMessagingService reads the user id under "user_id" and clears it under this key.
    public static final String session_USERID = "user_id";
    public static final String session_USERDETAILS = "user_details";
    public static final String session_USERPASSWORD = "user_password";
    // "1" while the driver is online, "0" offline.
    public static final String session_DRIVERSTAT = "driver_status";

    public static int notifycount = 0;
    public static long currenttimeinms = 0;
    public static boolean isRequestArriving = false;

    // The open map screen, or null; MapsActivity sets and clears _objMapsActivity and _objMap.
    public static MapsActivity _objMapsActivity;
    public static MapsActivity _objMap;
    public static MapsActivity _objHome;
    public static Activity _objRideScreen;
}
