// Stand-in for Google Maps' Marker (see LatLng): a marker placed on the stand-in map at a position.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, val position: LatLng) {
    fun remove() = map.removeMarker(this)
}
