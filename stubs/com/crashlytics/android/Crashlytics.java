// Stand-in for Crashlytics, the crash-reporting service's kit (not served here): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
