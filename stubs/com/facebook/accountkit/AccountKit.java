// Stand-in for AccountKit, a sign-in service (not to be had here): initializes nothing.
package com.facebook.accountkit;

import android.content.Context;

public class AccountKit {
    public static void initialize(Context context) {
    }
}
