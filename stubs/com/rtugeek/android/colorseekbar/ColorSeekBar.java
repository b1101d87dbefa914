// Stand-in for ColorSeekBar (com.rtugeek ColorSeekBar, a widget not on Maven Central): only the
// members the app calls. It keeps the colour seeds and the position it is given, draws a plain bar
// of the seeds with a thumb at the position, and on a touch moves the thumb and tells the listener
// the position and the colour there.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private int progress;
    private int maxProgress = 100;
    private OnColorChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * No custom XML attributes are read here, so the seeds, range and sizes keep the defaults
     * above whatever the layout sets, unlike the real ColorSeekBar, which reads styled attributes
     * such as its colour seeds from the layout.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(2 * density);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds.clone();
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        setProgress(progress);
    }

    /** The colour at the current position, between the two seeds around it. */
    private int colorAtProgress() {
        if (colorSeeds.length == 1 || maxProgress <= 0) return colorSeeds[0];
        float position = (float) progress / maxProgress * (colorSeeds.length - 1);
        int index = Math.min((int) position, colorSeeds.length - 2);
        float fraction = position - index;
        int from = colorSeeds[index];
        int to = colorSeeds[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = 12 * density;
        float left = getPaddingLeft() + inset;
        float right = getWidth() - getPaddingRight() - inset;
        float centerY = getHeight() / 2f;
        float half = 4 * density;
        if (right <= left) return;
        barPaint.setShader(colorSeeds.length > 1
                ? new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP)
                : null);
        barPaint.setColor(colorSeeds[0]);
        canvas.drawRoundRect(left, centerY - half, right, centerY + half, half, half, barPaint);
        float thumbX = maxProgress > 0 ? left + (right - left) * progress / maxProgress : left;
        canvas.drawCircle(thumbX, centerY, 8 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        float inset = 12 * density;
        float left = getPaddingLeft() + inset;
        float width = getWidth() - getPaddingRight() - inset - left;
        if (width <= 0) return true;
        setProgress(Math.round((event.getX() - left) / width * maxProgress));
        if (listener != null) listener.onColorChangeListener(progress, colorAtProgress());
        return true;
    }
}
