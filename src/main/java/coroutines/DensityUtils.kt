package coroutines

import android.content.res.Resources
import android.util.TypedValue

/**
 * Density-independent pixels to pixels, at the density of the device's display.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}

/* The same conversion in the call forms the code uses: 8.dp, 8.dpToPx, 8.dpToPx() and dp(8). */

val Number.dp: Int get() = DensityUtils.dpToPx(toFloat())

val Int.dpToPx: Int get() = DensityUtils.dpToPx(this)

fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)

@JvmName("dpOf")
fun dp(value: Int): Int = DensityUtils.dpToPx(value)
