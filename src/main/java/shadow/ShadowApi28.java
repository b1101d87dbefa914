/*
 * Adds shadow colour control on top of ShadowApiLs; each method forwards to the render node from
 * getRenderNode and returns its result.
 */
package shadow;

import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.P)
public final class ShadowApi28 extends ShadowApiLs implements ShadowColors {
    @Override
    public final boolean setSpotShadowColor(int color) {
        return getRenderNode().setSpotShadowColor(color);
    }

    @Override
    public final int getSpotShadowColor() {
        return getRenderNode().getSpotShadowColor();
    }

    @Override
    public final boolean setAmbientShadowColor(int color) {
        return getRenderNode().setAmbientShadowColor(color);
    }

    @Override
    public final int getAmbientShadowColor() {
        return getRenderNode().getAmbientShadowColor();
    }
}
