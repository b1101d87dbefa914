/*
 * Feeds the single-scale legend the dew_point_scale drawable and three labels: -60 aligned to the
 * start, 15 centered, and 90 aligned to the end beneath the stripe.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class DewPointLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.dew_point_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("-60", "15", "90")
    }
}
