// Stand-in for Google Maps' OnMapReadyCallback (see SupportMapFragment).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
