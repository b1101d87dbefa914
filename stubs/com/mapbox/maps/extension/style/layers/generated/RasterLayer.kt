// Stand-in for Mapbox's raster layer (com.mapbox.maps:android, not on Maven Central): keeps the opacity, fade
// duration and opacity transition the code sets; draws nothing.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.types.StyleTransition

interface RasterLayerDsl {
    fun rasterOpacity(rasterOpacity: Double): RasterLayer

    fun rasterFadeDuration(rasterFadeDuration: Double): RasterLayer

    fun rasterOpacityTransition(block: StyleTransition.Builder.() -> Unit): RasterLayer
}

class RasterLayer(override val layerId: String, val sourceId: String) : Layer(), RasterLayerDsl {
    var opacity: Double? = null
        private set
    var fadeDuration: Double? = null
        private set
    var opacityTransition: StyleTransition? = null
        private set

    /**
     * Only stores the value; Mapbox's layer, once added to a style, also pushes each set value to
     * that style.
     */
    override fun rasterOpacity(rasterOpacity: Double): RasterLayer = apply { opacity = rasterOpacity }

    override fun rasterFadeDuration(rasterFadeDuration: Double): RasterLayer = apply { fadeDuration = rasterFadeDuration }

    override fun rasterOpacityTransition(block: StyleTransition.Builder.() -> Unit): RasterLayer =
        apply { opacityTransition = StyleTransition.Builder().apply(block).build() }
}
