/*
 * Uses the snow_depth_scale drawable with twelve labels, each in a cell one twelfth of the row
 * wide and cut with an ellipsis if too long. "0 IN" is start-aligned and "800" end-aligned.
 */
package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class SnowDepthLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.snow_depth_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("0 IN", "1", "2", "5", "10", "25", "40", "70", "100", "200", "300", "800");
    }
}
