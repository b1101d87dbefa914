// Stand-in for Mapbox's layer lookup (com.mapbox.maps:android, not on Maven Central): the layer of the style
// with that id, or null; adding a layer below another keeps it in the style.
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

fun Style.getLayer(layerId: String): Layer? = layers[layerId]

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T

fun Style.addLayerBelow(layer: Layer, below: String?) {
    layers[layer.layerId] = layer
}
