/*
 * Calls getSafeInsetBottom on the given display cutout.
 */
package androidx.camera.camera2.internal.compat.params;

import android.view.DisplayCutout;

public final class k_2 {
    public static void f(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
