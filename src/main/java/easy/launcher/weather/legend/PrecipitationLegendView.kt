/*
 * Feeds the single-scale legend the precipitation_scale drawable with labels 0, 5-6 and 12 at the
 * start, center and end.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class PrecipitationLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.precipitation_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("0", "5-6", "12")
    }
}
