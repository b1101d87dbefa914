// Stand-in for Mapbox's Style (com.mapbox.maps:android, served from Mapbox's own repository with a token, not
// from Maven Central): the loaded map style. It keeps the layers and sources added to it, so the code can find
// and remove them again; it draws nothing.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.RasterSource

class StyleObjectInfo(val id: String, val type: String)

class Style {
    internal val layers = LinkedHashMap<String, Layer>()
    internal val sources = LinkedHashMap<String, RasterSource>()

    val styleLayers: List<StyleObjectInfo>
        get() = layers.keys.map { StyleObjectInfo(it, "raster") }

    val styleSources: List<StyleObjectInfo>
        get() = sources.keys.map { StyleObjectInfo(it, "raster") }

    fun removeStyleLayer(layerId: String) {
        layers.remove(layerId)
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
