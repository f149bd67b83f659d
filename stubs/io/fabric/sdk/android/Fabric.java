// Stand-in for Fabric, the crash-reporting service's SDK (not served here): starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
