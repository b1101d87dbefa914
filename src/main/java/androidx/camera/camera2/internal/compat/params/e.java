/*
 * Passes the fallback line-spacing flag straight to a StaticLayout builder.
 */
package androidx.camera.camera2.internal.compat.params;

import android.text.StaticLayout;

public final class e {
    public static void d(StaticLayout.Builder builder, boolean useFallbackSpacing) {
        builder.setUseLineSpacingFromFallbacks(useFallbackSpacing);
    }
}
