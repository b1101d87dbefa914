/*
 * Uses the lightning_density_scale drawable with five labels in equal fifths of the row. 0 sits at
 * the start, 2000 at the end, and 250, 500 and 1250 are centered in their cells whatever their
 * values.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class LightningDensityLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.lightning_density_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("0", "250", "500", "1250", "2000");
    }
}
