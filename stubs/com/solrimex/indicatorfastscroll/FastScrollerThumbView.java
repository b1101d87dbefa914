// Stand-in for the thumb view of the indicator fast-scroll widget (not served): the view the
// all-apps list binding holds. It draws nothing.
package com.solrimex.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FastScrollerThumbView extends FrameLayout {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
