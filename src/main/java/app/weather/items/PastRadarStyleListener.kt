/*
 * Style-load callback that asks the activity to show the past radar layer once a map style
 * finishes loading.
 */
package app.weather.items

import com.mapbox.maps.Style
import easy.launcher.weather.WeatherMapActivity
import weather.map.layers.MapLayer

class PastRadarStyleListener(
    private val activity: WeatherMapActivity
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        activity.updateMapLayer(MapLayer.PAST_RADAR)
    }
}
