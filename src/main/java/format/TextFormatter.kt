package format

import android.content.Context
import app.activity2.capitalizeWords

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
}
