/*
 * Supplies four gray single-color sections for time ranges. All-caps displays "< 1 min" as "< 1
 * MIN".
 */
package easy.launcher.weather.legend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class LightningLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SectionedScaleMapLegendView(context, attrs) {

    override fun getSections(): Map<String, IntArray> = mapOf(
        "< 1 min" to intArrayOf(Color.parseColor("#F5F5F5")),
        "1-5 min" to intArrayOf(Color.parseColor("#DDDDDD")),
        "5-10 min" to intArrayOf(Color.parseColor("#888888")),
        "> 10 min" to intArrayOf(Color.parseColor("#545454"))
    )
}
