package com.brimetec.emafoodriver.Main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.brimetec.emafoodriver.R;

/**
 * The sign-in screen; shows the "message" it is opened with, such as why the account ended.
 */
public class Login_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));
    }
}
