/*
 * Exposes the width of indicator.i as a float property for androidx dynamic animation. The view
 * argument is ignored.
 */
package app.indicator

import android.view.View
import androidx.dynamicanimation.animation.FloatPropertyCompat
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotsWidthProperty(private val indicator: WormDotsIndicator) : FloatPropertyCompat<View>("DotsWidth") {
    override fun getValue(`object`: View): Float {
        return indicator.i!!.layoutParams.width.toFloat()
    }

    override fun setValue(`object`: View, value: Float) {
        // The float is truncated, so 15.7 becomes 15. requestLayout is needed for the new width to
        // take effect.
        indicator.i!!.layoutParams.width = value.toInt()
        indicator.i!!.requestLayout()
    }
}
