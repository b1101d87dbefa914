/*
 * Scores a preview size scaled with scaleToFill against a wanted size, and returns a rectangle
 * that centres the scaled image on the wanted area.
 */
package camera;

import android.graphics.Rect;
import android.util.Log;

import geometry.CameraSize;

public final class FillPolicy extends SizePolicy {
    @Override
    public float computeScore(CameraSize preview, CameraSize want) {
        if (preview.width <= 0 || preview.height <= 0) {
            return 0;
        }
        CameraSize scaled = preview.scaleToFill(want);
        float scaleFactor = scaled.width * 1f / preview.width;
        if (scaleFactor > 1) {
            scaleFactor = (float) Math.pow(1 / scaleFactor, 1.1);
        }
        // The product of the width and height ratios is the share of the scaled area that the
        // wanted size covers. The score multiplies scaleFactor by its inverse cube, so an exact
        // match scores scaleFactor.
        float crop = want.width * 1f / scaled.width * (want.height * 1f / scaled.height);
        crop = 1 / crop / crop / crop;
        return scaleFactor * crop;
    }

    @Override
    public Rect getCropRect(CameraSize preview, CameraSize want) {
        CameraSize scaled = preview.scaleToFill(want);
        Log.i("k", "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);
        int dX = (scaled.width - want.width) / 2;
        int dY = (scaled.height - want.height) / 2;
        return new Rect(-dX, -dY, scaled.width - dX, scaled.height - dY);
    }
}
