// Stand-in for Mapbox's plugin registry (com.mapbox.maps:android, not on Maven Central): one instance of each
// plugin per map view.
package com.mapbox.maps.plugin

import com.mapbox.maps.MapView
import java.util.WeakHashMap

object Plugins {
    private val plugins = WeakHashMap<MapView, HashMap<String, Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> of(mapView: MapView, id: String, create: () -> T): T =
        plugins.getOrPut(mapView) { HashMap() }.getOrPut(id, create) as T
}
