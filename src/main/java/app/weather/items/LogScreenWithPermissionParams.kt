package app.weather.items

import android.Manifest
import easy.launcher.weather.WeatherMainActivity
import app.ads.AdTimestamps
import app.intent.getStartFrom

/**
 * Fills event parameters with the permission, the screen name and the start source.
 */
class LogScreenWithPermissionParams(
    val activity: WeatherMainActivity
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        // "android.permission.ACCESS_BACKGROUND_LOCATION" gives "ACCESS_BACKGROUND_LOCATION".
        params["permission"] =
            Manifest.permission.ACCESS_BACKGROUND_LOCATION.substringAfterLast('.')
        params["screen_name"] = AdTimestamps.screenName(activity)
        // An empty string when there is no intent or no source.
        params["start_from"] = activity.intent?.getStartFrom() ?: ""
    }
}
