package com.brimetec.emafoodriver.Main;

import android.app.Activity;
import android.os.Bundle;

import com.brimetec.emafoodriver.R;

/**
 * Tells the driver that the documents were rejected.
 */
public class DocumentRejected extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_rejected);
    }
}
