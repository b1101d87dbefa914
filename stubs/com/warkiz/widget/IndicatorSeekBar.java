// Stand-in for the IndicatorSeekBar widget (com.github.warkiz.widget:indicatorseekbar, not on Maven
// Central): the view the weather map binding holds. It keeps its range, tick count, progress and listener,
// and draws nothing.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int tickCount = 0;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
    }

    public synchronized void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = Math.round(this.progress);
            params.progressFloat = this.progress;
            params.fromUser = false;
            listener.onSeeking(params);
        }
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
