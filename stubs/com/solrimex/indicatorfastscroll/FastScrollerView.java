// Stand-in for the fast scroller view of the indicator fast-scroll widget (not served; the tree keeps
// parts of it under this package): the view the all-apps list binding holds. It shows no indicators.
package com.solrimex.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FastScrollerView extends LinearLayout {
    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
