/*
 * Raster layer setup with no tile fading and an opacity read from opacityFlow when it runs; later
 * flow values are not picked up.
 */
package app.weather.items

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import easy.launcher.weather.WeatherMapActivity

class RadarLayerConfig(val activity: WeatherMapActivity) : (RasterLayerDsl) -> Unit {
    override fun invoke(dsl: RasterLayerDsl) {
        dsl.rasterFadeDuration(0.0)
        dsl.rasterOpacity(activity.opacityFlow.value.toDouble())
    }
}
