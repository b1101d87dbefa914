/*
 * Reads and writes the ambient and spot shadow colours as packed ARGB ints; each setter returns a
 * boolean from the implementation.
 */
package shadow;

import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.P)
public interface ShadowColors {
    @ColorInt
    int getAmbientShadowColor();

    @ColorInt
    int getSpotShadowColor();

    boolean setAmbientShadowColor(@ColorInt int color);

    boolean setSpotShadowColor(@ColorInt int color);
}
