// Stand-in for Google Maps' MarkerOptions (see LatLng): the position of a marker to add.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
}
