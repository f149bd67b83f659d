/*
 * Shows the driver's screen and keeps its online switch in step with the session's driver status.
 * The switch starts checked only when the stored value is "1", and each toggle stores "1" or "0".
 * While it lives, the screen sits in Util's two static MapsActivity slots so that other code can
 * reach goOffline and showRejectedPrompt.
 */
package com.brimetec.emafoodriver.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.brimetec.emafoodriver.R;
import com.brimetec.emafoodriver.Util.SessionManager;
import com.brimetec.emafoodriver.Util.Util;

/**
 * The driver's screen, with the online/offline toggle kept in the session's driver status.
 */
public class MapsActivity extends Activity {
    private Switch online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        online = findViewById(R.id.online);
        online.setChecked(SessionManager.getSession(Util.session_DRIVERSTAT, this).equals("1"));
        // The listener is attached after the initial setChecked, so restoring the stored state
        // does not write it back.
        online.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                SessionManager.saveSession(Util.session_DRIVERSTAT, checked ? "1" : "0", MapsActivity.this);
            }
        });
        Util._objMapsActivity = this;
        Util._objMap = this;
    }

    @Override
    protected void onDestroy() {
        // A newer MapsActivity may already hold the slot, so only a slot that still points at this
        // screen is cleared.
        if (Util._objMapsActivity == this) {
            Util._objMapsActivity = null;
        }
        if (Util._objMap == this) {
            Util._objMap = null;
        }
        super.onDestroy();
    }

    /**
     * Called from the message thread: the toggle is turned off on the UI thread.
     */
    public void goOffline() {
        SessionManager.saveSession(Util.session_DRIVERSTAT, "0", this);
        // The status is saved from the calling thread; only the view change must run on the UI
        // thread, and setChecked(false) fires the listener, which saves "0" again.
        runOnUiThread(new Runnable() {
            public void run() {
                online.setChecked(false);
            }
        });
    }

    public void showRejectedPrompt(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
