package app.animation4;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Draws one point at a given scale. Duration and interpolator time that animation.
 */
public interface AnimatedPointRenderer {
    void draw(Canvas c, PointF point, float scale, Paint p);

    long getDuration();

    TimeInterpolator getInterpolator();
}
