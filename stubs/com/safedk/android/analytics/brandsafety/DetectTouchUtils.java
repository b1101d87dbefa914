// Stand-in for SafeDK's DetectTouchUtils (com.safedk, the ad-SDK monitor that comes with AppLovin MAX, an outside
// service): the touch report a view sends before dispatching a touch. It records nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
