// Stand-in for the IndicatorSeekBar widget's listener (com.github.warkiz.widget:indicatorseekbar, not on Maven
// Central).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
