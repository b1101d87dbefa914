package app.weather.items

import easy.launcher.weather.WeatherMainActivity
import app.ads.AdTimestamps
import app.intent.getStartFrom

/**
 * Fills event parameters with the screen name and the start source.
 */
class LogScreenStartParams(
    val activity: WeatherMainActivity
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["screen_name"] = AdTimestamps.screenName(activity)
        // An empty string when there is no intent or no source.
        params["start_from"] = activity.intent?.getStartFrom() ?: ""
    }
}
