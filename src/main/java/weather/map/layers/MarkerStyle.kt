package weather.map.layers

import android.content.Context
import androidx.annotation.ColorInt
import app.activity2.ThemeColors

/**
 * How the map marks saved locations: circles in the theme's primary colour.
 */
class MarkerStyle(context: Context) {
    @ColorInt
    val color: Int = ThemeColors.getColorPrimary(context)
}
