// Stand-in for Mapbox's style layer base (com.mapbox.maps:android, not on Maven Central).
package com.mapbox.maps.extension.style.layers

abstract class Layer {
    abstract val layerId: String
}
