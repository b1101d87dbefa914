package format

import android.content.Context
import androidx.annotation.DrawableRes
import app.activity2.capitalizeWords
import easy.launcher.R

/**
 * Weather texts: place names for display and the animation of a weather condition.
 */
object TextFormatter {
    /**
     * A place name (country, state or area) as shown: trimmed, each word capitalised; null gives "".
     */
    @JvmStatic
    fun format(name: String?): String = name?.trim()?.capitalizeWords() ?: ""

    /**
     * The Lottie file (under assets/lottie) for an OpenWeatherMap condition id and icon code, e.g. 800 with
     * "01n" gives "weather/clear-night.json". A missing or unknown id gives the not-available animation.
     */
    @JvmStatic
    fun weatherAnimationFile(context: Context, id: Int?, icon: String?): String {
        val night = icon?.endsWith("n") == true
        val name = when (id) {
            in 200..299 -> "thunderstorm"
            in 300..599 -> "rain"
            in 600..699 -> "snow"
            in 700..799 -> "fog"
            800 -> if (night) "clear-night" else "clear-day"
            in 801..899 -> if (night) "cloudy-night" else "cloudy-day"
            else -> "not-available"
        }
        return "weather/$name.json"
    }

    /**
     * The notification icon of an OpenWeatherMap icon code ("01d", "10n" ...); an unknown code gives the
     * blank weather icon.
     */
    @JvmStatic
    @DrawableRes
    fun getIconRes(context: Context, icon: String): Int = when (icon.take(2)) {
        "01" -> if (icon.endsWith("n")) R.drawable.ic_weather_clear_night_24 else R.drawable.ic_weather_clear_day_24
        "02", "03", "04" -> R.drawable.ic_weather_cloudy_24
        "09", "10" -> R.drawable.ic_weather_rain_24
        "11" -> R.drawable.ic_weather_thunderstorm_24
        "13" -> R.drawable.ic_weather_snow_24
        "50" -> R.drawable.ic_weather_fog_24
        else -> R.drawable.twotone_weather_blank_24
    }
}
