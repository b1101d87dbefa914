/*
 * Supplies five single-color sections, Abnormal through Exceptional, shown left to right in that
 * order. The colors are parsed again every time getSections runs on attach.
 */
package easy.launcher.weather.legend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class DroughtLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SectionedScaleMapLegendView(context, attrs) {

    override fun getSections(): Map<String, IntArray> = mapOf(
        "Abnormal" to intArrayOf(Color.parseColor("#fefe54")),
        "Moderate" to intArrayOf(Color.parseColor("#f5cd75")),
        "Severe" to intArrayOf(Color.parseColor("#ef9f39")),
        "Extreme" to intArrayOf(Color.parseColor("#cd2b1d")),
        "Exceptional" to intArrayOf(Color.parseColor("#580d09"))
    )
}
