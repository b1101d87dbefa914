/*
 * Raster layer setup without tile fading that shows the layer at 0.6 opacity when visible and
 * fully transparent otherwise.
 */
package app.weather.items

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl

class RasterLayerOpacityConfig(val visible: Boolean) : (RasterLayerDsl) -> Unit {
    override fun invoke(dsl: RasterLayerDsl) {
        dsl.rasterFadeDuration(0.0)
        dsl.rasterOpacity(if (visible) 0.6 else 0.0)
    }
}
