/*
 * Paints a filled disc inside a white, black-outlined ring, centred in the bounds it is given. The
 * paints and paths are built once, and the paths are cleared on each draw before reuse.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.rtugeek.android.colorseekbar.AlphaSeekBar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import seekbar.ColorSelectorItem;

/**
 * Draws a ring-shaped color indicator for the {@link ColorSeekBar} and {@link AlphaSeekBar} widgets.
 */
public final class ColorIndicatorDrawable implements MarkerDrawer {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint indicatorPaint;
    public final Path outerPath;
    public final Path innerPath;
    public final int size;
    /**
     * Ring thickness in pixels; keep it below half the bounds height so the inner disc keeps a
     * positive radius.
     */
    public int ringWidth = 10;

    public ColorIndicatorDrawable(int size) {
        this.size = size;

        strokePaint = new Paint();
        fillPaint = new Paint();
        indicatorPaint = new Paint();

        outerPath = new Path();
        innerPath = new Path();

        strokePaint.setAntiAlias(true);
        fillPaint.setAntiAlias(true);
        indicatorPaint.setAntiAlias(true);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        fillPaint.setColor(Color.WHITE);

        // This stroke outlines both edges of the ring, because the ring path has an outer and an
        // inner contour.
        strokePaint.setStrokeWidth(3);
    }

    @Override
    public final void drawIndicator(RectF canvasBounds, ColorSelectorItem item, Canvas canvas) {
        var centerX = canvasBounds.centerX();
        var centerY = canvasBounds.centerY();

        outerPath.reset();
        innerPath.reset();

        // A ColorSeekBar sets the whole disc color; an AlphaSeekBar changes only alpha and keeps
        // the last RGB; any other item leaves the paint unchanged.
        if (item instanceof ColorSeekBar colorSeekBar) {
            indicatorPaint.setColor(colorSeekBar.getColor());
        } else if (item instanceof AlphaSeekBar alphaSeekBar) {
            indicatorPaint.setAlpha(alphaSeekBar.getAlphaValue());
        }

        // Radii come from the bounds height, e.g. height 40 gives an outer radius of 20 and, with
        // ringWidth 10, an inner radius of 10.
        var outerRadius = canvasBounds.height() / 2f;
        var innerRadius = outerRadius - ringWidth;

        outerPath.addCircle(centerX, centerY, outerRadius, Path.Direction.CW);
        innerPath.addCircle(centerX, centerY, innerRadius, Path.Direction.CW);

        // Keep only the ring between the outer and inner circle
        outerPath.op(innerPath, Path.Op.DIFFERENCE);

        // The disc is drawn first, then the ring fill and its outline on top.
        canvas.drawCircle(centerX, centerY, innerRadius, indicatorPaint);
        canvas.drawPath(outerPath, fillPaint);
        canvas.drawPath(outerPath, strokePaint);
    }
}
