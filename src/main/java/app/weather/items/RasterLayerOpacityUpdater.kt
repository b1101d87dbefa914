/*
 * Sets a raster layer back to 0.6 opacity using a 200 ms transition.
 */
package app.weather.items

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.getLayer

class RasterLayerOpacityUpdater(private val layerId: String) : (Style) -> Unit {
    override fun invoke(style: Style) {
        ((style.getLayer(layerId)) as? RasterLayer ?: run {
            MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $layerId is not requested type in Layer")
            null
        })?.apply {
            // The transition is set before the opacity so that the change animates instead of
            // jumping.
            rasterOpacityTransition(
                OpacityTransitionConfig
            )
            rasterOpacity(0.6)
        }
    }
}
