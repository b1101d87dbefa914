// Stand-in for GeoJSON's Point (com.mapbox.mapboxsdk:mapbox-sdk-geojson, which the Mapbox map stand-in goes with):
// a longitude and latitude.
package com.mapbox.geojson

class Point private constructor(private val lng: Double, private val lat: Double) {
    fun longitude(): Double = lng

    fun latitude(): Double = lat

    companion object {
        @JvmStatic
        fun fromLngLat(longitude: Double, latitude: Double): Point = Point(longitude, latitude)
    }
}
