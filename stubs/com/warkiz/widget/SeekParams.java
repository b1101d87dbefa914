// Stand-in for the IndicatorSeekBar widget's seek state (com.github.warkiz.widget:indicatorseekbar, not on Maven
// Central).
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
