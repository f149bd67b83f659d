package com.brimetec.emafoodriver.Main;

import android.app.Activity;

/**
 * Where the driver registers a bank account once the documents are approved; the manifest gives
 * its title.
 */
public class Register_Bankaccount extends Activity {
}
