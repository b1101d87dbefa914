/*
 * Feeds the single-scale legend the humidity_scale drawable with 0%, 50% and 100% placed at the
 * start, middle and end of the stripe.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class HumidityLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.humidity_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("0%", "50%", "100%");
    }
}
