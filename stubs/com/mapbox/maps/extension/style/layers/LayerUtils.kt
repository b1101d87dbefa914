// Stand-in for Mapbox's layer lookup (com.mapbox.maps:android, not on Maven Central): the layer of the style
// with that id, or null.
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

fun Style.getLayer(layerId: String): Layer? = layers[layerId]
