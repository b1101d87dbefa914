/*
 * Dot click listener that passes its dot position to the pager when dots are clickable.
 */
package app.indicator

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotsClickListener(
    private val indicator: WormDotsIndicator,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (indicator.dotsClickable) {
            val pager = indicator.pager
            // With no pager the count is 0, so no call is made. Worked case: with 3 pages,
            // position 3 is ignored and position 2 is passed on.
            val count = if (pager == null) 0 else pager.count
            if (position < count) {
                indicator.pager!!.b(position)
            }
        }
    }
}
