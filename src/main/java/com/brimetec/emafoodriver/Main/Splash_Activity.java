package com.brimetec.emafoodriver.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimetec.emafoodriver.Util.SessionManager;
import com.brimetec.emafoodriver.Util.Util;

/**
 * The launcher: goes on to the login screen when no user is signed in, else to the map.
 */
public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionManager.getSession(Util.session_USERID, this).isEmpty()) {
            startActivity(new Intent(this, Login_Activity.class));
        } else {
            startActivity(new Intent(this, MapsActivity.class));
        }
        finish();
    }
}
