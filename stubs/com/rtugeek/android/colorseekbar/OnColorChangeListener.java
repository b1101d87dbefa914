// Stand-in for ColorSeekBar's listener (com.rtugeek ColorSeekBar, a widget not on Maven Central):
// told the new position and the colour there when the user moves the thumb.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {
    void onColorChangeListener(int progress, int color);
}
