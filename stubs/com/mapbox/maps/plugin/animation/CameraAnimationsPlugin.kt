// Stand-in for Mapbox's camera animations plugin (com.mapbox.maps:android, not on Maven Central): easeTo moves
// the camera at once and tells the zoom listeners.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugins

fun interface CameraAnimatorChangeListener<T> {
    fun onChanged(updatedValue: T)
}

class CameraAnimationsPlugin(private val mapView: MapView) {
    private val zoomListeners = ArrayList<CameraAnimatorChangeListener<Double>>()

    fun easeTo(cameraOptions: CameraOptions) {
        val map = mapView.getMapboxMap()
        map.setCamera(cameraOptions)
        if (cameraOptions.zoom != null) zoomListeners.forEach { it.onChanged(map.cameraState.zoom) }
    }

    fun addCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) {
        zoomListeners.add(listener)
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = Plugins.of(this, "camera") { CameraAnimationsPlugin(this) }
