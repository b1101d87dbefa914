// Stand-in for the indicator fast-scroll widget's thumb (not served): shows the letter that is
// touched on the letter column it is set up with, and hides when the touch ends.
package com.solrimex.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class FastScrollerThumbView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = INVISIBLE
    }

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.thumbs += this
    }

    internal fun show(indicator: FastScrollItemIndicator?) {
        label.text = (indicator as? FastScrollItemIndicator.Text)?.text
        visibility = if (indicator == null) INVISIBLE else VISIBLE
    }
}
