// Stand-in for SafeDK's logger (com.safedk, the ad-SDK monitor that comes with AppLovin MAX, an
// outside service): only the call the app makes before starting an activity. It logs nothing.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
    }
}
