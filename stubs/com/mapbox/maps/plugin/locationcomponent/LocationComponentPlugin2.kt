// Stand-in for Mapbox's location component plugin (com.mapbox.maps:android, not on Maven Central): keeps its
// settings and listeners; no position is ever reported.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin2 {
    var enabled = false
    var pulsingEnabled = false
    private val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }
}

val MapView.location2: LocationComponentPlugin2
    get() = Plugins.of(this, "location") { LocationComponentPlugin2() }
