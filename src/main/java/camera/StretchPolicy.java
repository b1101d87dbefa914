/*
 * Scores sizes that are stretched rather than cropped; the draw rectangle is always the whole
 * wanted area.
 */
package camera;

import android.graphics.Rect;

import geometry.CameraSize;

public final class StretchPolicy extends SizePolicy {
    @Override
    public float computeScore(CameraSize preview, CameraSize want) {
        if (preview.width <= 0 || preview.height <= 0) {
            return 0;
        }
        float scaleX = preview.width * 1f / want.width;
        if (scaleX < 1) {
            scaleX = 1 / scaleX;
        }
        float scaleY = preview.height * 1f / want.height;
        if (scaleY < 1) {
            scaleY = 1 / scaleY;
        }
        // Each axis ratio is folded to at least 1, which keeps scaleFactor in (0, 1]. For example,
        // 1920x1080 against 1280x720 gives ratios of 1.5 and 1.5 and a factor of about 0.44. Equal
        // aspect ratios leave atr at 1, so that size scores about 0.44.
        float scaleFactor = 1 / scaleX / scaleY;
        float atr = preview.width * 1f / preview.height / (want.width * 1f / want.height);
        if (atr < 1) {
            atr = 1 / atr;
        }
        atr = 1 / atr / atr / atr;
        return scaleFactor * atr;
    }

    @Override
    public Rect getCropRect(CameraSize preview, CameraSize want) {
        return new Rect(0, 0, want.width, want.height);
    }
}
