// Stand-in for Mapbox's Style (com.mapbox.maps:android, served from Mapbox's own repository with a token, not
// from Maven Central): the loaded map style. It keeps the layers added to it, so the code can find them again;
// it draws nothing.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer

class Style {
    internal val layers = LinkedHashMap<String, Layer>()

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
