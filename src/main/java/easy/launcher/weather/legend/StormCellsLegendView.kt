/*
 * Supplies four single-color sections, General, Hail, Rotating and Tornadic, laid out left to
 * right in declared order.
 */
package easy.launcher.weather.legend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class StormCellsLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SectionedScaleMapLegendView(context, attrs) {

    override fun getSections(): Map<String, IntArray> = mapOf(
        "General" to intArrayOf(Color.parseColor("#2ed300")),
        "Hail" to intArrayOf(Color.parseColor("#ebe100")),
        "Rotating" to intArrayOf(Color.parseColor("#f17200")),
        "Tornadic" to intArrayOf(Color.parseColor("#ff2600"))
    )
}
