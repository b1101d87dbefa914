/*
 * Fades a raster layer out by setting the fade transition and then setting its opacity to zero.
 */
package app.weather.items

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.RasterLayer

class RasterLayerOpacityLambda(private val layerId: String) : (Style) -> Unit {
    override fun invoke(style: Style) {
        val layer = style.getLayer(layerId)
        val rl = if (layer is RasterLayer) layer else null
        // A missing layer, or a layer of another type, is logged and then skipped without
        // throwing.
        if (rl == null) {
            MapboxLogger.logE(
                "Mbgl-LayerUtils",
                "Given layerId = $layerId is not requested type in Layer"
            )
        }
        rl.also {
            // The transition is set before the opacity so that the opacity change uses it.
            it?.rasterOpacityTransition(FadeTransitionConfig)
            it?.rasterOpacity(0.0)
        }
    }
}
