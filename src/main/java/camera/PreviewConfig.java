/*
 * Holds a preview's orientation and size, plus a replaceable SizePolicy that defaults to
 * FillPolicy.
 */
package camera;

import geometry.CameraSize;

public final class PreviewConfig {
    public final int orientation;
    public final CameraSize size;
    public SizePolicy policy = new FillPolicy();

    public PreviewConfig(int orientation, CameraSize size) {
        this.orientation = orientation;
        this.size = size;
    }
}
