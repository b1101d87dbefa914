/*
 * Uses the pressure_scale drawable with three labels. Only the first, "950 mb", carries a unit and
 * displays as "950 MB"; 1005 is centered and 1060 sits at the end.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class PressureLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.pressure_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("950 mb", "1005", "1060");
    }
}
