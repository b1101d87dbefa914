/*
 * Abstraction over a drawing node that records content, draws it, and carries transform, clipping
 * and outline properties; ShadowSupport.createDelegate picks the implementation by API level, and
 * setters report success as a boolean.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface ViewDelegate {
    /**
     * Returns the Canvas to record into; ShadowSupport's probe passes that same canvas to
     * endRecording.
     */
    Canvas beginRecording(int width, int height);

    void draw(Canvas canvas);

    void endRecording(Canvas canvas);

    float getAlpha();

    float getCameraDistance();

    float getElevation();

    float getTranslationZ();

    /**
     * Writes the current transform into the caller's Matrix instead of returning one.
     */
    void getMatrix(Matrix matrix);

    float getPivotX();

    float getPivotY();

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    float getScaleX();

    float getScaleY();

    float getTranslationX();

    float getTranslationY();

    boolean hasDisplayList();

    boolean isValid();

    boolean setAlpha(float value);

    boolean setCameraDistance(float value);

    boolean setClipToBounds(boolean value);

    boolean setElevation(float value);

    boolean setOutline(Outline outline);

    boolean setPivotX(float value);

    boolean setPivotY(float value);

    /**
     * Sets all four edges at once, in left, top, right, bottom order.
     */
    boolean setPosition(int left, int top, int right, int bottom);

    boolean setRotationX(float value);

    boolean setRotationY(float value);

    boolean setTranslationZ(float value);

    boolean setRotationZ(float value);

    boolean setScaleX(float value);

    boolean setScaleY(float value);

    boolean setTranslationX(float value);

    boolean setTranslationY(float value);

    boolean discardDisplayList();
}
