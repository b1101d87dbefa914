/*
 * Scores a preview size scaled with scaleToFit against a wanted size, and centres the scaled image
 * on the wanted area.
 */
package camera;

import android.graphics.Rect;
import android.util.Log;

import geometry.CameraSize;

public final class CenterFitPolicy extends SizePolicy {
    @Override
    public float computeScore(CameraSize preview, CameraSize want) {
        if (preview.width <= 0 || preview.height <= 0) {
            return 0;
        }
        CameraSize scaled = preview.scaleToFit(want);
        float scaleFactor = scaled.width * 1f / preview.width;
        if (scaleFactor > 1) {
            // Upscaling is penalised: a factor of 2 becomes 0.5 to the power 1.1, about 0.47.
            scaleFactor = (float) Math.pow(1 / scaleFactor, 1.1);
        }
        float crop = scaled.width * 1f / want.width + scaled.height * 1f / want.height;
        // For example, if the scaled size equals the wanted size, crop is 2 and the score is
        // scaleFactor / 4.
        return 1 / crop / crop * scaleFactor;
    }

    @Override
    public Rect getCropRect(CameraSize preview, CameraSize want) {
        CameraSize scaled = preview.scaleToFit(want);
        Log.i("i", "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);
        // Halving the excess centres the image, with integer division. For example, a scaled size
        // of 1200x900 against 1000x1000 gives dX 100 and dY -50, so the result is Rect(-100, 50,
        // 1100, 950).
        int dX = (scaled.width - want.width) / 2;
        int dY = (scaled.height - want.height) / 2;
        return new Rect(-dX, -dY, scaled.width - dX, scaled.height - dY);
    }
}
