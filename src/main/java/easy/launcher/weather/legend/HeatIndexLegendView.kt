package easy.launcher.weather.legend

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import easy.launcher.cpa.R

@SuppressLint("SetTextI18n")
class HeatIndexLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SingleScaleMapLegendView(context, attrs) {

    override fun getScaleImageDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.heat_index_scale)
    }

    override fun getLabels(): List<String> {
        return listOf("90\u00b0F", "130\u00b0F", "180\u00b0F")
    }
}
