// Stand-in for Google Maps' GoogleMap (see SupportMapFragment): the map controller. It keeps the markers
// added to it and tells the click listener the point a tap on the map picks.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {
    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    private var clickListener: OnMapClickListener? = null
    val markers = mutableListOf<Marker>()

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker? =
        options.position?.let { Marker(this, it) }?.also { markers.add(it) }

    internal fun removeMarker(marker: Marker) {
        markers.remove(marker)
    }

    internal fun click(point: LatLng) {
        clickListener?.onMapClick(point)
    }
}
