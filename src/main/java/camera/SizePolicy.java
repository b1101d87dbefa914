/*
 * Contract for scoring a preview size against a wanted size and choosing its draw rectangle.
 */
package camera;

import android.graphics.Rect;

import geometry.CameraSize;

public abstract class SizePolicy {
    public abstract float computeScore(CameraSize preview, CameraSize want);

    public abstract Rect getCropRect(CameraSize preview, CameraSize want);
}
