/*
 * Supplies three single-color sections, Elevated, Critical and Extreme, each shown in an
 * equal-width column in declared order.
 */
package easy.launcher.weather.legend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class FirePointsLegendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsMapLegendView.SectionedScaleMapLegendView(context, attrs) {

    override fun getSections(): Map<String, IntArray> = mapOf(
        "Elevated" to intArrayOf(Color.parseColor("#ffb367")),
        "Critical" to intArrayOf(Color.parseColor("#ff666a")),
        "Extreme" to intArrayOf(Color.parseColor("#fe59ff"))
    )
}
