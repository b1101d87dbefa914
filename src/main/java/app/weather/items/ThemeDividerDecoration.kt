/*
 * Divider decoration for the weather main list. It is drawn in the theme's colorOnSurface at alpha
 * 64 of 255, about a quarter opaque, and passed to SpacedDividerItem together with 1 dp and 16 dp
 * values.
 */
package app.weather.items

import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import com.google.android.material.R
import coroutines.dpToPx
import easy.launcher.weather.WeatherMainActivity

class ThemeDividerDecoration(context: WeatherMainActivity) : SpacedDividerItem(
    1.dpToPx(),
    ColorDrawable(
        ColorUtils.setAlphaComponent(
            onSurfaceColor(context),
            64
        )
    ),
    16.dpToPx()
) {
    companion object {
        private fun onSurfaceColor(context: WeatherMainActivity): Int {
            val array = context.obtainStyledAttributes(
                intArrayOf(R.attr.colorOnSurface)
            )
            // A theme without colorOnSurface yields 0, which is a fully transparent color.
            val color = array.getColor(0, 0)
            // The TypedArray must be recycled after use, and only once the color has been read out
            // of it.
            array.recycle()
            return color
        }
    }
}
