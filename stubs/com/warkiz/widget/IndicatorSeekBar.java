// Stand-in for the IndicatorSeekBar widget (com.github.warkiz.widget:indicatorseekbar, not on Maven
// Central): the view the weather map binding holds. It draws nothing.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorSeekBar extends View {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
