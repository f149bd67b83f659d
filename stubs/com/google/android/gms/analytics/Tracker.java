// Stand-in for the analytics service's tracker: takes its settings and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    public void setSessionTimeout(long seconds) {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }
}
